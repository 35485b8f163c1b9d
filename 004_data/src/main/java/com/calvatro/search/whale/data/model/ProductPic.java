/*
 * Pairs a product id with one picture url string; both stay null until set, and nothing here
 * checks the url's form.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class ProductPic implements Serializable {

    private Long productId;
    private String url;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
