/*
 * Holds one stock quantity in a serializable bean, keyed by a merchant product id, a store id and
 * a channel code; setters store any value, null included, without checks.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantProductStock implements Serializable {

    private Long mpId;
    private Long storeId;
    private String channelCode;
    /**
     * BigDecimal keeps the exact quantity, but equals also compares scale, so 5.0 and 5.00 differ
     * unless compared with compareTo.
     */
    private BigDecimal stock;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }
}
