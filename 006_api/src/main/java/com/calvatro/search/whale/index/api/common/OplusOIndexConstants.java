/*
 * Names for the opluso index: an environment-suffixed name prefix and alias, the mapping file, its
 * directory and the document type.
 */
package com.calvatro.search.whale.index.api.common;

import com.calvatro.search.whale.common.util.ConfigUtil;

import java.io.File;

public class OplusOIndexConstants {
    //索引相关
    public static final String indexName_pre = "opluso_" + ConfigUtil.getEnv();
    public static final String index_alias = "opluso_alias_" + ConfigUtil.getEnv();

    //索引默认映射文件及所在目录
    public static final String index_mapping_name = "opluso_mapping.json";
    /**
     * Built with File.separator, so on Unix-like systems it reads /es/opluso.
     */
    public static final String index_mapping_dir = File.separator + "es" + File.separator + "opluso";

    //索引类型
    public static final String index_mapping_type = "_doc";
}
