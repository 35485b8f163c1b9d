/*
 * Pairs an id with a Double weight; both are nullable wrappers that stay null until their setters
 * run.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class TopMerchantProduct implements Serializable {

    private Long id;
    private Double weight;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
