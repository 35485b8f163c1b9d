package com.calvatro.search.whale.common.cache.ocache;

import com.calvatro.cache.CacheProxy;

/**
 * 基于 CacheProxy 的缓存，键由 {@link #generateKey(Object)} 生成；无 proxy 时用 RedisCacheBuilder 的实例
 */
public class BaseCache<K, V> {

    protected CacheProxy cacheProxy;

    public BaseCache() {
        this(RedisCacheBuilder.buildCache());
    }

    public BaseCache(CacheProxy cacheProxy) {
        this.cacheProxy = cacheProxy;
    }

    protected String generateKey(K k) {
        return String.valueOf(k);
    }
}
