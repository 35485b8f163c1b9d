/*
 * Builds BaseCache keys by turning the key object into JSON with Gson and hashing that text to an
 * MD5 hex digest. Subclasses may change only the text step.
 */
package com.calvatro.search.whale.common.cache.ocache;

import com.google.gson.Gson;
import com.calvatro.cache.CacheProxy;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 缓存，需要重新的方法为 {@link #doGenerate(Object)}
 *
 */
public class MD5OCache<K, V> extends BaseCache<K, V> {

    static Gson gson = new Gson();

    public MD5OCache() {
        super();
    }

    public MD5OCache(CacheProxy cacheProxy) {
        super(cacheProxy);
    }

    @Override
    protected final String generateKey(K k) {
        String key = doGenerate(k);
        return DigestUtils.md5Hex(key);
    }

    protected String doGenerate(K k) {
        return gson.toJson(k);
    }


}
