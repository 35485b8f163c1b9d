package com.calvatro.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's cache factory (one per config file): hands out one in-memory proxy per pool.
 */
public class MemcacheExtend {

    private static final Map<String, MemcacheExtend> INSTANCES = new ConcurrentHashMap<>();

    private final Map<String, CacheProxy> proxies = new ConcurrentHashMap<>();

    public static MemcacheExtend getInstance(String configFile) {
        return INSTANCES.computeIfAbsent(configFile, f -> new MemcacheExtend());
    }

    public CacheProxy getProxy(String poolId) {
        return proxies.computeIfAbsent(poolId, p -> new RedisCacheProxy());
    }
}
