/*
 * Pairs a merchant product id and a product id with an Integer sales volume in a serializable bean
 * whose getters and setters pass values through unchanged.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductVolume4Sale implements Serializable {

    private Long merchant_product_id;
    private Long product_id;
    private Integer volume4sales;

    /**
     * Bean introspection derives the property name from this getter's spelling, so the property is
     * merchant_product_id, not merchantProductId.
     */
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

    public Integer getVolume4sales() {
        return volume4sales;
    }

    public void setVolume4sales(Integer volume4sales) {
        this.volume4sales = volume4sales;
    }
}
