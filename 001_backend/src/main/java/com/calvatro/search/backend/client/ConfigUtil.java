/*
 * Gathers keys from classpath properties files into one static Properties shared by the whole
 * process, which get reads from. Each loadPropertiesFile call adds to it, and a later file
 * overwrites any key an earlier one set.
 */
package com.calvatro.search.backend.client;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings read from properties files on the classpath; a missing file leaves its keys unset.
 */
public class ConfigUtil {

    private static final Logger log = LoggerFactory.getLogger(ConfigUtil.class);

    private static final Properties properties = new Properties();

    public static void loadPropertiesFile(String fileName) {
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream(fileName)) {
            if (in == null) {
                log.warn(fileName + " not found on the classpath");
                return;
            }
            properties.load(in);
        } catch (Exception e) {
            log.error("load " + fileName + " error", e);
        }
    }

    public static String get(String key) {
        // Null for a key that no loaded file holds.
        return properties.getProperty(key);
    }
}
