package com.calvatro.basics.coupon.model.dto.input;

import java.io.Serializable;

/**
 * Stand-in for the coupon system's request item: a merchant product asking for its coupon themes.
 */
public class CouponMPInputDTO implements Serializable {

    private Long mpId;
    private Long categoryId;
    private Long brandId;
    private Long merchantId;

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
