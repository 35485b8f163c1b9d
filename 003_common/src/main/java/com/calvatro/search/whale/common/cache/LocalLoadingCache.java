/*
 * Wraps a Guava LoadingCache bounded by entry count, with expiry and refresh after write taken
 * from CacheTimeEnum values and misses filled by the given loader.
 */
package com.calvatro.search.whale.common.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

/**
 * 本地加载缓存：写入 expire 后过期，refresh 后下次读取时重新加载（加载失败保留旧值）
 */
public class LocalLoadingCache<K, V> {

    private final LoadingCache<K, V> cache;

    public LocalLoadingCache(CacheLoader<K, V> loader, int maxSize, CacheTimeEnum expire, CacheTimeEnum refresh) {
        this.cache = CacheBuilder.newBuilder()
                .maximumSize(maxSize)
                .expireAfterWrite(expire.getDuration(), expire.getUnit())
                .refreshAfterWrite(refresh.getDuration(), refresh.getUnit())
                .build(loader);
    }

    public V getOne(K key) {
        // getUnchecked loads a missing key through the loader and wraps a checked loader exception
        // in an unchecked one.
        return cache.getUnchecked(key);
    }

    public boolean exists(K key) {
        // getIfPresent never triggers a load, so this reports only what is cached right now.
        return cache.getIfPresent(key) != null;
    }

    public void deleteOne(K key) {
        cache.invalidate(key);
    }
}
