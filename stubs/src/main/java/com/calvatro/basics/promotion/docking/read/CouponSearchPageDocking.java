package com.calvatro.basics.promotion.docking.read;

import com.calvatro.basics.coupon.model.dto.output.CouponMPInfoOutputDTO;
import com.calvatro.basics.docking.search.business.read.CouponSearchPageManage;

/**
 * Stand-in for the coupon system's client: it answers that no product has a coupon.
 */
public class CouponSearchPageDocking {

    public static CouponSearchPageManage getCouponSearchPageManage() {
        return (input, storeId, channelCode, channelMode) -> new CouponMPInfoOutputDTO();
    }
}
