/*
 * Serializable holder for one range filter: a field name with lower and upper bounds typed as
 * Object. Numbers, dates or strings fit alike, and the class checks neither the bound types nor
 * their order.
 */
package com.calvatro.search.whale.api.model.req.user;

import java.io.Serializable;

public class RangeCondition implements Serializable {
    private String fieldName;
    private Object minData;
    private Object maxData;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Object getMinData() {
        return minData;
    }

    public void setMinData(Object minData) {
        this.minData = minData;
    }

    public Object getMaxData() {
        return maxData;
    }

    public void setMaxData(Object maxData) {
        this.maxData = maxData;
    }
}
