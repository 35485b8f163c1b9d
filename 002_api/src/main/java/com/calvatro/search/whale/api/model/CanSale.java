/*
 * Maps each shelf state to its integer code: VERIFIED 2, ON_SHELF 1, OFF_SHELF 0.
 */
package com.calvatro.search.whale.api.model;

/**
 * @description 上下架
 */
public enum CanSale {
    VERIFIED(2),
    ON_SHELF(1),
    OFF_SHELF(0);

    private Integer code;

    CanSale(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
