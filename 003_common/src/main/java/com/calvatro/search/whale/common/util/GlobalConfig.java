/*
 * Resolves the file path from a ConfigFileEnum and passes it, with the key, to the matching
 * OccConfig lookup, which returns a plain string, a string split by the separator, or an Integer.
 */
package com.calvatro.search.whale.common.util;

import com.calvatro.search.whale.common.constants.ConfigFileEnum;

/**
 * OccConfig lookups on the file a ConfigFileEnum names.
 */
public class GlobalConfig {

    public static String getConfigValue(ConfigFileEnum configFile, String key) {
        return OccConfig.getConfigValue(configFile.getFilePath(), key);
    }

    public static String[] getArrayConfigValue(ConfigFileEnum configFile, String key, String splitBy) {
        return OccConfig.getArrayConfigValue(configFile.getFilePath(), key, splitBy);
    }

    public static Integer getIntegerConfigValue(ConfigFileEnum configFile, String key) {
        return OccConfig.getIntegerConfigValue(configFile.getFilePath(), key);
    }
}
