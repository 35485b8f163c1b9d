/*
 * Pairs a merchant product ID with a single sale area ID, so a product sold in several areas takes
 * one instance per area.
 */
package com.calvatro.search.whale.data.model;

public class MerchantProductSaleArea {
    
    private Long mpId;
    
    private Long saleAreaId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getSaleAreaId() {
        return saleAreaId;
    }

    public void setSaleAreaId(Long saleAreaId) {
        this.saleAreaId = saleAreaId;
    }
}
