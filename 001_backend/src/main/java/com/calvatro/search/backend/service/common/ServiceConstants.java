/*
 * Holds the configuration root, read once at class load from the global.config.path system
 * property with "/data/env" as the default. It also holds dictionary file paths and the type keys
 * that the export services pass to ExportDictUtil.
 */
package com.calvatro.search.backend.service.common;

public class ServiceConstants {

    public static final String ENV = System.getProperty("global.config.path", "/data/env");

    public static final String MAIN_PATH = "/search/common/config/ik/surname.dic";
    public static final String EXTEND_PATH = "/search/common/config/extend.dic";
    public static final String SYNONYMY_PATH = "/search/common/config/synonymy.dic";

    public static final String MAIN_DICTIONARY = "main";
    public static final String EXTEND_DICTIONARY = "extend";
    public static final String SYNONYMY_DICTIONARY = "synonymy";

}
