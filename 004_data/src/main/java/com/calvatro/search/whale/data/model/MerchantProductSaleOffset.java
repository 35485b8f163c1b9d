package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductSaleOffset implements Serializable {

    private Long mpId;
    private Long saleOffset;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getSaleOffset() {
        return saleOffset;
    }

    public void setSaleOffset(Long saleOffset) {
        this.saleOffset = saleOffset;
    }
}
