package com.calvatro.search.backend.api.common;

/**
 *@Description 品牌品类属性正相关性词库
 */
public class RelevanceConstants {

    //品类正相关性
    public static final int CATEGORY_RELEVANCE = 1;
    //属性正相关性
    public static final int ATTRIBUTE_RELEVANCE = 2;
    //品牌正相关性
    public static final int BRAND_RELEVANCE = 3;
}
