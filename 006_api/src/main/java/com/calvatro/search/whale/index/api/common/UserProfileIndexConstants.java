/*
 * Builds the user index, prefix and alias names by appending ConfigUtil.getEnv(), computed once at
 * class initialization. indexName and indexName_pre hold identical text.
 */
package com.calvatro.search.whale.index.api.common;

import com.calvatro.search.whale.common.util.ConfigUtil;

/**
 * @Description: 索引字段
 */
public class UserProfileIndexConstants {

    public static final String indexName = "user_"+ ConfigUtil.getEnv();

    public static final String indexName_pre = "user_"+ ConfigUtil.getEnv();

    public static final String index_alias = "user_alias_"+ ConfigUtil.getEnv();

    public static final String index_type = "user";

    public static final String index_mapping_name = "user_profile_mapping.json";
}
