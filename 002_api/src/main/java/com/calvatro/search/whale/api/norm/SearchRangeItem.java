/*
 * One range filter: a field key with a lower and an upper bound, either of which may be null to
 * leave that side open. The bounds are typed Object, so numbers and strings both fit.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * 一个字段的范围，null 为不限
 */
public class SearchRangeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    /**
     * QueryBuilderTest expects SearchRangeItem("price", 10, null) to become
     * {'range':{'price':{'gte':10}}}, so the lower bound is inclusive and a null drops it.
     */
    private Object minValue;
    /**
     * Likewise, a max of 5 with a null min is expected to give only lte 5.
     */
    private Object maxValue;

    public SearchRangeItem() {
    }

    public SearchRangeItem(String key, Object minValue, Object maxValue) {
        this.key = key;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getMinValue() {
        return minValue;
    }

    public void setMinValue(Object minValue) {
        this.minValue = minValue;
    }

    public Object getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Object maxValue) {
        this.maxValue = maxValue;
    }
}
