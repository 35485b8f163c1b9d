/*
 * Keeps an expiry time per key in a concurrent map; a key is free when it is absent or its time
 * has passed.
 */
package com.calvatro.search.whale.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名称加锁，锁在 seconds 秒后自动失效（本进程内）
 */
public class DistributeLockUtil {

    private static final Map<String, Long> LOCKS = new ConcurrentHashMap<>();

    /**
     * @return true 取得锁；false 锁仍被持有
     */
    public static boolean getLock(String key, int seconds) {
        long now = System.currentTimeMillis();
        // E.g. seconds 30 at now T gives expireAt T + 30000 ms; the long literal keeps the
        // multiplication from overflowing int.
        long expireAt = now + seconds * 1000L;
        boolean[] got = {false};
        // compute runs atomically per key, so when two callers race for a free key only one sees
        // got true; the array carries the result out of the lambda.
        LOCKS.compute(key, (k, old) -> {
            if (old == null || old <= now) {
                got[0] = true;
                return expireAt;
            }
            return old;
        });
        return got[0];
    }
}
