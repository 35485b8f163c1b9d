/*
 * Names for the o2o index: an environment-suffixed name prefix and alias, the document type, the
 * mapping file name, and dotted field paths under business_times. Each value is built once, when
 * the class is initialized.
 */
package com.calvatro.search.whale.index.api.common;

import com.calvatro.search.whale.common.util.ConfigUtil;

public class MerchantAreaIndexContants {
    //索引相关
    public static final String indexName_pre = "o2o_" + ConfigUtil.getEnv();
    public static final String index_alias = "o2o_alias_" + ConfigUtil.getEnv();

    //索引类型
    public static final String index_type = "_doc";

    //索引默认映射文件
    public static final String index_mapping_name = "o2o_mapping.json";

    /**
     * 营业时间
     */
    public static final String BUSINESS_TIME = "business_times";
    /**
     * Dotted paths address subfields of business_times; for example, this one is
     * business_times.start.
     */
    public static final String BUSINESS_TIME_START = BUSINESS_TIME  + ".start";
    public static final String BUSINESS_TIME_END = BUSINESS_TIME + ".end";

    /**
     * 营业状态
     */
    public static final String BUSINESS_TIME_STATE = BUSINESS_TIME + ".state";

    /**
     * 营业状态合成字段
     */
    public static final String BUSINESS_STATE = "business_state";
}
