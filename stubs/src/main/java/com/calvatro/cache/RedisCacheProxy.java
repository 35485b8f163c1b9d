package com.calvatro.cache;

/**
 * Stand-in for the maker's Redis cache proxy: the in-memory CacheProxy, typed "memory".
 */
public class RedisCacheProxy extends CacheProxy {

    public String getCacheType() {
        return "memory";
    }
}
