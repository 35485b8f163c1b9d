/*
 * Reads settings from property files and raw file text through OccPropertiesLoaderUtils. Both are
 * kept in local loading caches, so repeated lookups skip the loader. getConfigValue validates the
 * path, can evict the cached Properties, and prefers a company-specific key over the plain one;
 * the array, Boolean and Integer getters parse its result. getConfigFileContent either reads
 * through fileCache or reads the file directly. Load failures are logged and become empty or null
 * results; only an invalid path throws.
 */
package com.calvatro.search.whale.common.util;

import com.google.common.cache.CacheLoader;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.search.whale.common.cache.CacheTimeEnum;
import com.calvatro.search.whale.common.cache.LocalLoadingCache;
import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OccConfig {

    private static Logger logger = LoggerFactory.getLogger(OccConfig.class);

    /**
     * Caches one Properties object per config path. The loader below runs on a miss, or after
     * getConfigValue evicts the entry.
     */
    private static LocalLoadingCache<String, Properties> configCache = new LocalLoadingCache<String, Properties>(new CacheLoader<String, Properties>() {
        @Override
        public Properties load(String configPath) {
            logger.info("loading properties file {}", configPath);
            // The pool name is the first path segment, so "search/app.properties" loads from pool
            // "search".
            Properties properties = OccPropertiesLoaderUtils.getProperties(configPath.split("/")[0], configPath);
            // A missing file becomes an empty Properties, so later lookups just miss keys instead
            // of failing the load.
            if (properties == null) {
                logger.warn("return empty properties for {}", configPath);
                return new Properties();
            } else {
                return properties;
            }
        }
    }, 500, CacheTimeEnum.NORMAL, CacheTimeEnum.SHORT);

    /**
     * Caches file text under the "pool.path" key that getConfigFileContent builds.
     */
    private static LocalLoadingCache<String, String> fileCache = new LocalLoadingCache<String, String>(new CacheLoader<String, String>() {
        @Override
        public String load(String key) throws Exception {
            // Splits at the first dot, so key "search.dir/a.txt" gives pool "search" and path
            // "dir/a.txt".
            String pool = key.substring(0, key.indexOf("."));
            String path = key.substring(pool.length() + 1);
            File file = OccPropertiesLoaderUtils.getFile(pool, path);
            String content = org.apache.commons.io.FileUtils.readFileToString(file, Charset.forName("UTF-8"));
            return StringUtils.isNotBlank(content) ? content : "";
        }
    }, 500, CacheTimeEnum.NORMAL, CacheTimeEnum.SHORT);

    /**
     * Returns the value for key, trying a company-specific variant first. It returns "" when
     * loading fails and null when neither key exists in the file.
     */
    public static String getConfigValue(String configPath, String key, boolean reload) {
        // A usable path needs at least two "/" segments, a pool plus a file; anything else throws
        // a business exception instead of returning a default.
        if (StringUtils.isBlank(configPath) || configPath.split("/").length < 2) {
            logger.error("invalid config path {}", configPath);
            throw OdyExceptionFactory.businessException("040028", new Object[0]);
        }
        try {
            // With reload set, the cached entry is evicted first, so getOne below loads the file
            // again from the source.
            if (reload && configCache.exists(configPath)) {
                logger.warn("reloading config cache for {}", configPath);
                configCache.deleteOne(configPath);
            }
            Properties properties = configCache.getOne(configPath);
            if (properties != null) {
                // With company id 30 and key "page.size", "page.size.30" is tried first. Without a
                // company id the suffix is empty, so both lookups use the same key.
                String companyIdStr = (SystemContext.getCompanyId() == null ? "" : ("." + SystemContext.getCompanyId().toString()));
                String configValue = properties.getProperty(key + companyIdStr);
                if (configValue != null) {
                    logger.debug("config for company [{}{}] has value", new Object[]{key, companyIdStr});
                    return configValue;
                } else {
                    logger.debug("reading normal config [{}]", key);
                    return properties.getProperty(key);
                }
            } else {
                logger.warn("properties file {} not found", configPath);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("error load config from cache {}", configPath, e);
        }
        return "";
    }

    public static String getConfigValue(String configPath, String key) {
        return getConfigValue(configPath, key, false);
    }

    /**
     * splitBy is a regular expression, as String.split takes it. A blank or missing value yields
     * an empty array.
     */
    public static String[] getArrayConfigValue(String configPath, String key, String splitBy) {
        String config = getConfigValue(configPath, key);
        if (StringUtils.isNotBlank(config)) {
            return config.split(splitBy);
        }
        return new String[]{};
    }

    public static Boolean getBooleanConfigValue(String configPath, String key) {
        String config = getConfigValue(configPath, key);
        if (StringUtils.isNotBlank(config)) {
            // Only "true", in any case, gives TRUE; any other non-blank text gives FALSE, and
            // blank gives null.
            return Boolean.valueOf(config.trim());
        }
        return null;
    }

    public static Integer getIntegerConfigValue(String configPath, String key) {
        String config = getConfigValue(configPath, key);
        if (StringUtils.isNotBlank(config)) {
            try {
                // Unparseable text is logged and falls through to null, the same result as a blank
                // value.
                return Integer.valueOf(config.trim());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                logger.error("error parse config {} to Integer", config.trim(), e);
            }
        }
        return null;
    }

    public static String getConfigFileContent(String pool, String path, Boolean fromCache) {
        String key = new StringBuilder(pool).append(".").append(path).toString();
        try {
            // The cached path turns blank content into "", while the direct read returns the file
            // text as it is. In either path an exception yields null.
            if (fromCache) {
                return fileCache.getOne(key);
            } else {
                File file = OccPropertiesLoaderUtils.getFile(pool, path);
                return org.apache.commons.io.FileUtils.readFileToString(file, Charset.forName("UTF-8"));
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("读取配置文件内容异常" + key, e);
            return null;
        }
    }

    public static String getConfigFileContent(String pool, String path) {
        return getConfigFileContent(pool, path, false);
    }
}
