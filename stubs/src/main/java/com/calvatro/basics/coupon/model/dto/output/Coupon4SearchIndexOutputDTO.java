package com.calvatro.basics.coupon.model.dto.output;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the coupon system's answer item: a coupon theme and its validity.
 */
public class Coupon4SearchIndexOutputDTO implements Serializable {

    private Long id;
    private Date couponStartTime;
    private Date couponEndTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(Date couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public Date getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(Date couponEndTime) {
        this.couponEndTime = couponEndTime;
    }
}
