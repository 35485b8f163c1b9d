/*
 * Holds one attribute row for a product: a product id, an attribute name id, an attribute value id
 * and the value as text. The fields are nullable wrappers without defaults, so a new instance
 * reads null everywhere until its setters run.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class ProductAttributeValue implements Serializable {

    private Long productId;
    private Long attNameId;
    private Long attValueId;
    private String value;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getAttNameId() {
        return attNameId;
    }

    public void setAttNameId(Long attNameId) {
        this.attNameId = attNameId;
    }

    public Long getAttValueId() {
        return attValueId;
    }

    public void setAttValueId(Long attValueId) {
        this.attValueId = attValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
