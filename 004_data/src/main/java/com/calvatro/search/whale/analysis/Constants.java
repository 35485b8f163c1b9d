package com.calvatro.search.whale.analysis;

/**
 * The dictionaries of the word segmentation. The IK dictionaries are read from the classpath; the
 * main, extend and synonymy dictionaries that the search backend exports are read from the folder
 * named by the system property global.config.path.
 */
public class Constants {

    // IK 主词典、量词词典（随 IK 分词包提供）
    public static final String IK_MAIN_DICT = "org/wltea/analyzer/dic/main2012.dic";
    public static final String IK_QUANTIFIER_DICT = "org/wltea/analyzer/dic/quantifier.dic";

    // 项目扩展词典、停用词典（main resources）
    public static final String IK_EXT_DICT = "ik/ext.dic";
    public static final String IK_STOPWORD_DICT = "ik/stopword.dic";

    public static final String MAIN_PATH = "/search/common/config/ik/surname.dic";
    public static final String EXTEND_PATH = "/search/common/config/extend.dic";
    public static final String SYNONYMY_PATH = "/search/common/config/synonymy.dic";

    public static String getEnv() {
        return System.getProperty("global.config.path", "/data/env");
    }

    /**
     * 后台导出的主词库，每行一个词
     */
    public static String getMainPath() {
        return getEnv() + MAIN_PATH;
    }

    /**
     * 后台导出的扩展词库，每行 key=w1,w2
     */
    public static String getExtendPath() {
        return getEnv() + EXTEND_PATH;
    }

    /**
     * 后台导出的同义词库，每行 a,b,c
     */
    public static String getSynonymyPath() {
        return getEnv() + SYNONYMY_PATH;
    }
}
