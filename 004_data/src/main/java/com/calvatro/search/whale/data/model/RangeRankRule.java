package com.calvatro.search.whale.data.model;

import java.io.Serializable;

/**
 * A rank rule: a key (with an optional ext) and a score, and for a range rule the bounds [min, max) a value must fall in; a null bound is open.
 */
public class RangeRankRule implements Serializable {

    private String key;
    private Object ext;
    private boolean range;
    private Double min;
    private Double max;
    private Double score;

    public boolean inRange(double value) {
        return (min == null || value >= min) && (max == null || value < max);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public boolean getRange() {
        return range;
    }

    public void setRange(boolean range) {
        this.range = range;
    }

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}
