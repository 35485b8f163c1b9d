/*
 * Serializable result holder carrying a merchant ID and a company ID, both boxed Longs that stay
 * null until their setters are called.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 获取GeoStore搜索结果
 *
 */
public class GeoStoreSearchResponse implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = -3715797339689127430L;
    private Long merchantId;//商家ID
    private Long companyId;//公司ID

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

}
