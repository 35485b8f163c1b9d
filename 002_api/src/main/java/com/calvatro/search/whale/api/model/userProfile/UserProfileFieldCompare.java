package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One leaf comparison: a field plus a single value, a value list or a min/max range, compared as
 * searchCompare says, which defaults to SearchCompare.et.
 */
@ApiModel("userProfileFieldCompare")
public class UserProfileFieldCompare implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 检索字段
     */
    private UserProfileField userProfileField;
    /**
     * 最小值
     */
    @ApiModelProperty(value = "最小值", required = false, dataType = "Object")
    private Object minValue;
    /**
     * 最大值
     */
    @ApiModelProperty(value = "最大值", required = false, dataType = "Object")
    private Object maxValue;

    /**
     * 字段值
     */
    @ApiModelProperty(value = "字段值", required = false, dataType = "Object")
    private Object value;

    /**
     * 字段值集合
     */
    @ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
    private List<Object> values;

    /**
     * 检索长度比较类型
     */
    private SearchCompare searchCompare = SearchCompare.et;

    public UserProfileFieldCompare() {
    }

    /**
     * The range constructor leaves userProfileField null; it must be set separately.
     */
    public UserProfileFieldCompare(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * The value constructor leaves values, minValue and maxValue null.
     */
    public UserProfileFieldCompare(UserProfileField userProfileField, Object value) {
        this.userProfileField = userProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public UserProfileField getUserProfileField() {
        return userProfileField;
    }

    public void setUserProfileField(UserProfileField userProfileField) {
        this.userProfileField = userProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<Object> getValues() {
        // Lazily creates an empty list, so this never returns null and callers can add to it
        // directly; after setValues(null) the next read starts a new empty list.
        if (null == this.values) {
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
