/*
 * Carries a sales count for a combined product together with three IDs: a ref ID, a store product
 * ID and a related product ID. Every field is a boxed Long with no default, so each reads as null
 * until its setter runs.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

/**
 * Desc: 组合商品的销量
 */
public class CombineProductSaleNum implements Serializable {
    private Long refId;//商家商品Id
    private Long storeMpId;//商家商品Id
    private Long relationMpId;//商家商品id
    private Long saleNum;//SaleNum单品销售量


    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    /**
     * Unlike MerchantProductSaleNum, this count has no 0 default, so code that sums it has to
     * check for null.
     */
    public Long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
