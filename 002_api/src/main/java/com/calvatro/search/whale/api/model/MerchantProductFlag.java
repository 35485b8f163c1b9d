/*
 * Maps each product flag to an integer code: MERCHANT_PRODUCT 1, MERCHANT_CHANNEL_PRODUCT 2,
 * STORE_CHANNEL_PRODUCT 3.
 */
package com.calvatro.search.whale.api.model;

public enum MerchantProductFlag {
    MERCHANT_PRODUCT(1),
    MERCHANT_CHANNEL_PRODUCT(2),
    STORE_CHANNEL_PRODUCT(3);

    private Integer mpFlag;

    MerchantProductFlag(Integer mpFlag) {
        this.mpFlag = mpFlag;
    }

    public Integer getMpFlag() {
        return mpFlag;
    }
}
