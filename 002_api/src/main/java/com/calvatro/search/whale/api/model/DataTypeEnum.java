/*
 * Maps each kind of searched product to the integer code getCode returns: STORE_MP 3, MERCHANT_MP
 * 2, PLATFORM_MP 1.
 */
package com.calvatro.search.whale.api.model;

/**
 * @description 搜索请求请求类型
 */
public enum DataTypeEnum {
    /**
     * 网点商品
     */
    STORE_MP(3),
    /**
     * 商家商品
     */
    MERCHANT_MP(2),
    /**
     * 平台商品
     */
    PLATFORM_MP(1);

    private Integer code;

    DataTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
