/*
 * Holds one price amount with product, merchant, store and channel ids as a serializable bean. Its
 * accessors are named after the snake_case fields.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantProductPrice implements Serializable {

    private Long merchant_product_id;
    private Long product_id;
    private Long merchant_id;
    private Long store_id;
    /**
     * Named channel_code here but channelCode in MerchantProduct and MerchantProductSearch, so the
     * bean property names differ between these classes and must be mapped by hand.
     */
    private String channel_code;
    /**
     * BigDecimal equals also compares scale, so 9.9 and 9.90 are unequal by equals but equal by
     * compareTo.
     */
    private BigDecimal merchant_product_price;

    public Long getMerchant_product_id() {
        return merchant_product_id;
    }

    public void setMerchant_product_id(Long merchant_product_id) {
        this.merchant_product_id = merchant_product_id;
    }

    public Long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

    public Long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(Long merchant_id) {
        this.merchant_id = merchant_id;
    }

    public Long getStore_id() {
        return store_id;
    }

    public void setStore_id(Long store_id) {
        this.store_id = store_id;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public BigDecimal getMerchant_product_price() {
        return merchant_product_price;
    }

    public void setMerchant_product_price(BigDecimal merchant_product_price) {
        this.merchant_product_price = merchant_product_price;
    }
}
