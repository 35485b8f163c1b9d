/*
 * Maps review filters to codes: ALL (0) makes no distinction by rating, while GOOD, MID and BAD
 * take 1 to 3.
 */
package com.calvatro.search.whale.api.model;

/**
 * @description 好评标识
 */
public enum RateFlagEnum {
    /**
     * 不区分
     */
    ALL(0),
    /**
     * 好评
     */
    GOOD(1),
    /**
     * 中评
     */
    MID(2),
    /**
     * 差评
     */
    BAD(3);

    private Integer code;

    RateFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
