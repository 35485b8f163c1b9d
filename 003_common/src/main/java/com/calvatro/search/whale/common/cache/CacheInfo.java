package com.calvatro.search.whale.common.cache;

import java.io.Serializable;

/**
 * 响应的缓存信息：是否命中缓存、缓存键、缓存时间
 */
public class CacheInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean hit;
    private String key;
    private Long cacheTime;

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
