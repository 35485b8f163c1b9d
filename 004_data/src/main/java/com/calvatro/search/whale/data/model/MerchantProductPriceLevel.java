/*
 * Holds a priceLevel value for one mpId and merchantId pair as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductPriceLevel implements Serializable {

    private Long mpId;
    private Long merchantId;
    /**
     * A boxed Integer with no range check here. Null means unset, and unboxing it throws
     * NullPointerException.
     */
    private Integer priceLevel;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(Integer priceLevel) {
        this.priceLevel = priceLevel;
    }
}
