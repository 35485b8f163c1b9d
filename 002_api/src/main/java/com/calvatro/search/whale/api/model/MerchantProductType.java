/*
 * Maps each product type to the integer code getCode returns, numbered from NORMAL 1 up to OTHER 5
 * in declaration order.
 */
package com.calvatro.search.whale.api.model;

/**
 * 商品类型
 */
public enum MerchantProductType {
    /**
     * 常规商品
     */
    NORMAL(1),
    /**
     * 生鲜商品
     */
    FRESH(2),
    /**
     * 卡券商品
     */
    CARD(3),
    /**
     * 增值服务
     */
    VALUE_ADDED_SERVICE(4),
    /**
     * 其他
     */
    OTHER(5);

    private Integer code;

    MerchantProductType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
