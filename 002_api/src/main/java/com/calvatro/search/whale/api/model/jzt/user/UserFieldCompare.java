/*
 * Describes one field test in a user search: which field, and either a single value, a set of
 * values or a min and max bound. searchCompare picks the comparison and defaults to
 * SearchCompare.et. UserSearchCondition holds one of these as the leaf of its condition tree.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("UserFieldCompare")
public class UserFieldCompare implements Serializable {
    private static final long serialVersionUID = 8428100613753842616L;
    private String userField;

    @ApiModelProperty(value = "最小值", required = false, dataType = "Object")
    private Object minValue;
    @ApiModelProperty(value = "最大值", required = false, dataType = "Object")
    private Object maxValue;
    @ApiModelProperty(value = "字段值", required = false, dataType = "Object")
    private Object value;
    @ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
    private List<Object> values;
    /**
     * Defaults to et, so an instance built with any of the three constructors uses that comparison
     * until setSearchCompare changes it.
     */
    private SearchCompare searchCompare = SearchCompare.et;

    public UserFieldCompare() {
    }

    /**
     * Sets only the range bounds and leaves userField null, so the caller must call setUserField
     * before the field is known.
     */
    public UserFieldCompare(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public UserFieldCompare(String userField, Object value) {
        this.userField = userField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public String getUserField() {
        return userField;
    }

    public void setUserField(String userField) {
        this.userField = userField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Creates and stores an empty list on first access, so it never returns null and callers can
     * add to the returned list in place. After setValues(null), the next call gives a new empty
     * list again.
     */
    public List<Object> getValues() {
        if (null == values) {
            this.values = new ArrayList<>();
        }
        return values;
    }

    public void setValues(List<Object> values) {
        this.values = values;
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
