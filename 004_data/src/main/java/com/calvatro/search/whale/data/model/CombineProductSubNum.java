/*
 * Records how many units of one single product, subMpId, a combined merchant product needs; each
 * instance pairs the merchant product ID with one component ID and its required count.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

/**
 * Desc: 组合商品中所需要的单品的数量
 */
public class CombineProductSubNum implements Serializable {
    private Long merchantProductId;//商家商品ID
    private Long subMpId;//单品ID
    private Integer subNum;//单品需要的数量

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getSubMpId() {
        return subMpId;
    }

    public void setSubMpId(Long subMpId) {
        this.subMpId = subMpId;
    }

    public Integer getSubNum() {
        return subNum;
    }

    /**
     * No default or check applies, so the count may be null, zero or negative exactly as supplied.
     */
    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }
}
