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

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
