/*
 * Two cache durations, each a count with its TimeUnit, which LocalLoadingCache reads as a pair for
 * its expiry and refresh settings.
 */
package com.calvatro.search.whale.common.cache;

import java.util.concurrent.TimeUnit;

/**
 * 本地缓存时长
 */
public enum CacheTimeEnum {
    /**
     * 10 minutes.
     */
    NORMAL(10, TimeUnit.MINUTES),
    /**
     * 1 minute.
     */
    SHORT(1, TimeUnit.MINUTES);

    private final long duration;
    private final TimeUnit unit;

    CacheTimeEnum(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }

    public long getDuration() {
        return duration;
    }

    public TimeUnit getUnit() {
        return unit;
    }
}
