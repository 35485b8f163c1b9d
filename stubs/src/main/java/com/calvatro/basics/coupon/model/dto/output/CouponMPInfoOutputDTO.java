package com.calvatro.basics.coupon.model.dto.output;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the coupon system's answer: the coupon themes of each merchant product id.
 */
public class CouponMPInfoOutputDTO implements Serializable {

    private Map<Long, List<Coupon4SearchIndexOutputDTO>> couponMPInfoMap = new HashMap<>();

    public Map<Long, List<Coupon4SearchIndexOutputDTO>> getCouponMPInfoMap() {
        return couponMPInfoMap;
    }
}
