/*
 * Holds one string label with a Double weight as a serializable bean.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class LabelWeight implements Serializable {

    private String label;
    /**
     * May be null when unset, and unboxing it to double then throws NullPointerException.
     */
    private Double weight;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
