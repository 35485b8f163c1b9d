/*
 * Describes one comparison on a single CommunityProfileField: the operator in searchCompare,
 * defaulting to SearchCompare.et, and its operands held as untyped Objects in value, values,
 * minValue and maxValue. Which operands count depends on the operator and is decided by whatever
 * reads this object, not here. It is the leaf of a CommunityProfileSearchCondition tree.
 */
package com.calvatro.search.whale.api.model.content;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 字段查询的条件对比
 */
@ApiModel(value = "communityProfileFieldCompare")
public class CommunityProfileFieldCompare implements Serializable  {

    private static final long serialVersionUID = 8428100613753842616L;
    private CommunityProfileField communityProfileField;

    @ApiModelProperty(value = "最小值", required = false, dataType = "Object")
    private Object minValue;

    @ApiModelProperty(value = "最大值", required = false, dataType = "Object")
    private Object maxValue;

    @ApiModelProperty(value = "字段值", required = false, dataType = "Object")
    private Object value;

    @ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
    private List<Object> values;

    /**
     * Defaults to et, so a compare built by any constructor uses that operator unless
     * setSearchCompare is called.
     */
    private SearchCompare searchCompare = SearchCompare.et;

    public CommunityProfileFieldCompare() {
    }

    /**
     * Sets only the range bounds; the field stays null and must be set separately.
     */
    public CommunityProfileFieldCompare(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Sets the field and a single value, leaving the operator at its et default.
     */
    public CommunityProfileFieldCompare(CommunityProfileField communityProfileField, Object value) {
        this.communityProfileField = communityProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public CommunityProfileField getCommunityProfileField() {
        return communityProfileField;
    }

    public void setCommunityProfileField(CommunityProfileField communityProfileField) {
        this.communityProfileField = communityProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<Object> getValues() {
        // Creates the list on first read so callers can add to getValues() directly. The returned
        // list is the stored one, so adding to it changes this object.
        if (null == values) {
            values = new ArrayList<>();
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
