/*
 * Holds a canSale value for one mpId and merchantId pair as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductCanSale implements Serializable {

    private Long mpId;
    private Long merchantId;
    /**
     * Boxed, so null means unset. MerchantProductSearch has a can_sale field of the same Integer
     * type, so the value passes across without conversion.
     */
    private Integer canSale;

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

    public Integer getCanSale() {
        return canSale;
    }

    public void setCanSale(Integer canSale) {
        this.canSale = canSale;
    }
}
