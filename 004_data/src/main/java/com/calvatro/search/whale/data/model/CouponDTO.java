/*
 * Holds a couponThemeId with a start time and an end time as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.util.Date;

public class CouponDTO implements Serializable {

    private Long couponThemeId;
    /**
     * No check ties the two times together, so a start after the end, or either time null, is
     * stored as given.
     */
    private Date couponStartTime;
    private Date couponEndTime;

    public Long getCouponThemeId() {
        return couponThemeId;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this object's
     * field.
     */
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
