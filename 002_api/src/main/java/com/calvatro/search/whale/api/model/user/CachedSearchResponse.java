/*
 * Serializable base carrying cache metadata and a cost time, which the base, consume, label and
 * preference info responses all inherit by extending it.
 */
package com.calvatro.search.whale.api.model.user;

import com.calvatro.search.whale.common.cache.CacheInfo;

import java.io.Serializable;

public class CachedSearchResponse implements Serializable {

    private CacheInfo cacheInfo;
    /**
     * Boxed Long, so null means no time was recorded, as opposed to zero.
     */
    private Long costTime;

    public CacheInfo getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    public Long getCostTime() {
        return costTime;
    }

    public void setCostTime(Long costTime) {
        this.costTime = costTime;
    }
}
