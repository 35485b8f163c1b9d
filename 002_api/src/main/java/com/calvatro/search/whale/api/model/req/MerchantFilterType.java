package com.calvatro.search.whale.api.model.req;

/**
 * Merchant 后筛枚举
 */
public enum MerchantFilterType {
    /**
     * 歇业中
     */
    OUT_OF_BUSINESS,
    /**
     * 有站内服务
     */
    HAS_IN_SITE_SERVICE
}
