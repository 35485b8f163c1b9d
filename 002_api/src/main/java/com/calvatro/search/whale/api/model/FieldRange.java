package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 自定义字段的范围条件
 */
public class FieldRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private String field;
    private Object minValue;
    private Object maxValue;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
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
