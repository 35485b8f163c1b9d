/*
 * Holds a status value for one merchantId and mpId pair as a serializable bean, with no
 * validation.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class Distribution implements Serializable {

    private Long merchantId;
    private Long mpId;
    /**
     * A boxed Integer with no defined range here, so null and any int value are accepted.
     */
    private Integer status;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
