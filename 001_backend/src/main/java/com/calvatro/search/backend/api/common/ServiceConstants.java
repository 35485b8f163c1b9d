/*
 * Fixes where the dictionary files are written: a snapshot root plus one relative path per
 * dictionary, and the type keys that choose among those paths.
 */
package com.calvatro.search.backend.api.common;

/**
 * @Description 服务常量
 */
public class ServiceConstants {

    /**
     * The root is the system property global.config.path, or /data/env when it is unset, with
     * /snapshot appended. It is read once when the class loads, so the property must be set before
     * that.
     */
    public static final String ENV = System.getProperty("global.config.path", "/data/env") + "/snapshot";

    //主词库文件
    public static final String MAIN_PATH = "/search/config/analysis-ik/main.dic";
    //扩展词库文件
    public static final String EXTEND_PATH = "/search/config/extend.dic";
    //同义词库文件
    public static final String SYNONYMY_PATH = "/search/config/synonymy.dic";


    //主词库
    public static final String MAIN_DICTIONARY = "main";
    //扩展词库
    public static final String EXTEND_DICTIONARY = "extend";
    //同义词库
    public static final String SYNONYMY_DICTIONARY = "synonymy";
}
