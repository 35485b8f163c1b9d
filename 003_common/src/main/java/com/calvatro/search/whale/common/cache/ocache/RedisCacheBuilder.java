/*
 * Builds Redis cache proxies from a memcache config file. The no-argument buildCache keeps one
 * shared proxy for the "search" pool and creates it lazily under a class lock.
 */
package com.calvatro.search.whale.common.cache.ocache;

import com.calvatro.cache.MemcacheExtend;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisCacheBuilder {
    private static Logger log = LoggerFactory.getLogger(RedisCacheBuilder.class);
    private final static String POOL_ID = "search";
    private final static String CONFIG_FILE = "memcache.xml";
    /**
     * 每一个系统一个实例对象, 采用单例模式保证
     */
    private volatile static RedisCacheProxy cacheProxy;

    public static RedisCacheProxy buildCache() {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // proxy is set. If the build fails, the field stays null, so the next call tries again.
        if (null == cacheProxy) {
            synchronized (RedisCacheBuilder.class) {
                if (null == cacheProxy) {
                    try {
                        cacheProxy = buildCache(POOL_ID, "/search/common/" + CONFIG_FILE);
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }
            }
        }
        return cacheProxy;
    }

    /**
     * Returns null rather than throwing when the build fails, so callers must check the result.
     */
    public static synchronized RedisCacheProxy buildCache(String poolId, String filePath) {
        RedisCacheProxy cacheProxy = null;
        try {
            // If the file cannot be resolved through the OCC loader, the error is only logged and
            // the raw filePath is used as given.
            File configFile = OccPropertiesLoaderUtils.getFile(poolId, filePath);
            // The "file:" prefix turns the resolved absolute path into the form passed to
            // MemcacheExtend.getInstance.
            filePath = "file:" + configFile.getAbsolutePath();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        try {
            // The cast assumes the pool is Redis-backed. Any failure, including a failed cast, is
            // caught as Throwable and leaves the proxy null.
            cacheProxy = (RedisCacheProxy) MemcacheExtend.getInstance(filePath).getProxy(poolId);
            log.info("RedisCacheBuilder buildCache() successful: {}", cacheProxy.getCacheType());
        } catch (Throwable t) {
            log.error(t.getMessage(), t);
        }
        return cacheProxy;
    }

}
