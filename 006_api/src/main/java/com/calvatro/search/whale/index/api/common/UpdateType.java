package com.calvatro.search.whale.index.api.common;

/**
 * Tells updateIndex how to read its ID list; FULL_INDEX and FULL_RANK name whole-index runs, not
 * an ID kind.
 */
public enum  UpdateType {
    // 平台商品id
    platform_mp_id,
    // 商家商品id
    merchant_product_id,
    // 系统商品id
    product_id,

    // 平台分类树节点ID
    category_tree_node_id,

    // 品牌ID
    brand_id,

    // 商家系列id
    merchant_series_id,

    // 全量索引
    FULL_INDEX,
    // 全量更新排名
    FULL_RANK,

    // 地理位置ID
    GEO_MERCHANT_ID,

    //系列商品下的ID
    product_series_id,

    // 积分商城商品
    points_mall_product_id,

    //父系列id
    product_parent_series_id,

    // 商家ID
    merchant_id,

    // 活动ID
    cms_module_id,

}
