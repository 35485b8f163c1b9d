/*
 * Keeps one process-wide Properties snapshot behind a volatile reference. Each load copies the
 * current snapshot, merges the file into the copy and then swaps the reference, so readers see
 * either the old set or the new one, never a half-merged one. Loads are synchronized, so two
 * concurrent merges cannot drop each other's keys. Later loads override earlier ones key by key,
 * and keys that a file does not mention are kept.
 */
package com.calvatro.search.whale.common.util;

import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 搜索配置：各配置文件先从 classpath 读取，再以配置目录（OCC search 池 /search/common/）中的同名文件覆盖。
 * es.properties 与 user_index.properties 在类加载时读入，其他文件由调用方 loadPropertiesFile 读入。
 */
public class ConfigUtil {

    private static final Logger logger = LoggerFactory.getLogger(ConfigUtil.class);

    private static final String POOL = "search";
    private static final String PATH_PRE = "/search/common/";
    private static final String[] DEFAULT_FILES = {"es.properties", "user_index.properties"};
    private static final String DEFAULT_ENV = "dev";

    private static volatile Properties properties = new Properties();

    static {
        // The files load in array order, so a key in user_index.properties overrides the same key
        // from es.properties.
        for (String fileName : DEFAULT_FILES) {
            loadPropertiesFile(fileName);
        }
    }

    /**
     * 重新读取一个配置文件，其键值覆盖已有的同名键
     */
    public static synchronized void loadPropertiesFile(String fileName) {
        Properties merged = new Properties();
        merged.putAll(properties);
        try (InputStream in = ConfigUtil.class.getResourceAsStream("/" + fileName)) {
            // A missing classpath file is skipped silently; only a read error is logged.
            if (in != null) {
                merged.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            logger.error("error reading {} from classpath", fileName, e);
        }
        Properties occ = OccPropertiesLoaderUtils.getProperties(POOL, PATH_PRE + fileName);
        // A null from OCC means there are no overrides for this file.
        if (occ != null) {
            merged.putAll(occ);
        }
        properties = merged;
    }

    public static String get(String key) {
        return properties.getProperty(key);
    }

    public static String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public static boolean getBool(String key, boolean defaultValue) {
        String value = get(key);
        // After trimming, only 'true' in any case reads as true: ' TRUE ' gives true, 'yes' gives
        // false, and a blank or missing value gives the default.
        return StringUtils.isBlank(value) ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    /**
     * 环境名（索引名后缀），配置项 env，缺省 dev
     */
    public static String getEnv() {
        return get("env", DEFAULT_ENV);
    }
}
