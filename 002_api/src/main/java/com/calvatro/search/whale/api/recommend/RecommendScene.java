package com.calvatro.search.whale.api.recommend;

/**
 * 系统场景
 */
public enum RecommendScene {
    /**
     * 首页下方
     */
    HOME_BOTTOM,

    /**
     * 商品详情页
     */
    PRODUCT_DETAIL,

    /**
     * 购物车
     */
    CART,

    /**
     * 下单页
     */
    ORDER,
    /**
     * 搜索无结果页
     */
    SEARCH_NO_RESULT,
    /**
     * 个人中心页
     */
    PERSON_CENTER,
    /**
     * 营销页
     */
    MARKETING_PAGE,
    /**
     * 分类页
     */
    CATEGORY_PAGE;

}
