/*
 * Holds combine_product_id, sub_merchant_prod_id and a count as a serializable bean. Its accessors
 * are named after the snake_case fields, so the bean property names are snake_case too.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class CombineProduct implements Serializable {

    private Long combine_product_id;
    private Long sub_merchant_prod_id;
    /**
     * Boxed, so an unset count is null, and unboxing it, as in int n = getCount(), throws
     * NullPointerException.
     */
    private Integer count;

    public Long getCombine_product_id() {
        return combine_product_id;
    }

    public void setCombine_product_id(Long combine_product_id) {
        this.combine_product_id = combine_product_id;
    }

    public Long getSub_merchant_prod_id() {
        return sub_merchant_prod_id;
    }

    public void setSub_merchant_prod_id(Long sub_merchant_prod_id) {
        this.sub_merchant_prod_id = sub_merchant_prod_id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
