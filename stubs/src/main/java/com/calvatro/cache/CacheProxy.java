package com.calvatro.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's cache client proxy: an in-memory key/value store.
 */
public class CacheProxy {

    private final Map<String, Object> store = new ConcurrentHashMap<>();

    public Object get(String key) {
        return store.get(key);
    }

    public void put(String key, Object value) {
        store.put(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }
}
