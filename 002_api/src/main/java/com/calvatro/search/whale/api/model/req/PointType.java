/*
 * Ways a product may be paid for with points, from points-only to no points.
 */
package com.calvatro.search.whale.api.model.req;

public enum PointType {
    /**
     * 积分商品，必须使用积分支付
     */
    POINT_ONLY,
    /**
     * 原价商品，可以使用积分支付
     */
    POINT_AND_MON,
    /**
     * 营销商品，不可以使用积分支付，但是积分兑换商品可以使用积分支付
     */
    REF_MP,
    /**
     * 营销商品，不可以使用积分支付，积分兑换商品可以使用积分支付
     */
    REF_VOUCHER
}
