package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class SupplierMerchantProductRel implements Serializable {

    private Long supplierId;
    private Long mpId;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
