package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductSale implements Serializable {

    private Long mpId;
    private Long saleNum;
    private String version;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
