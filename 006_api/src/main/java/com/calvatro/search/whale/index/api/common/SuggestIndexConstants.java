/*
 * Settings for the suggest indexes: name prefixes and aliases in a default and a lan2 form, each
 * ending with the value from ConfigUtil.getEnv(). It also holds the type, mapping file, page size
 * and an area prefix.
 */
package com.calvatro.search.whale.index.api.common;

import com.calvatro.search.whale.common.util.ConfigUtil;

public class SuggestIndexConstants {

    //索引相关
    public static final String indexName_pre = "suggest_" + ConfigUtil.getEnv();
    /**
     * The lan2 names prepend lan2_ to the matching default names.
     */
    public static final String indexName_pre_lan2 = "lan2_suggest_" + ConfigUtil.getEnv();
    public static final String index_alias = "suggest_alias" + ConfigUtil.getEnv();
    public static final String index_alias_lan2 = "lan2_suggest_alias" + ConfigUtil.getEnv();

    //索引类型
    public static final String index_type = "suggest";

    //索引默认映射文件
    public static final String index_mapping_name = "suggest_mapping.json";

    public static final String autoCompletion = "autoCompletion";

    public static final int PAGESIZE = 5000;

    public static final String AREA_PREFIX = "A_";

}
