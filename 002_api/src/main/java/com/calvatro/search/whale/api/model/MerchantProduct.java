package com.calvatro.search.whale.api.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品
 */
public class MerchantProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private Long merchantId;
    private Long storeId;
    private String code;
    private String name;
    private BigDecimal price;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
