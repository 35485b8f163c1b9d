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

    public Date getCouponStartTime() {
        return couponStartTime;
    }

    public Date getCouponEndTime() {
        return couponEndTime;
    }
}
