package com.calvatro.basics.docking.search.business.read;

import com.calvatro.back.CommonInputDTO;
import com.calvatro.basics.coupon.model.dto.input.CouponMPInputDTO;
import com.calvatro.basics.coupon.model.dto.output.CouponMPInfoOutputDTO;
import java.util.List;

/**
 * Stand-in for the coupon system's read service for the search index.
 */
public interface CouponSearchPageManage {

    CouponMPInfoOutputDTO batchGetMpCouponThemeInfo(CommonInputDTO<List<CouponMPInputDTO>> input, Long storeId, String channelCode, String channelMode);
}
