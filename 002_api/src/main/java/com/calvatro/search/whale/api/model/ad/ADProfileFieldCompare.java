/*
 * Describes one comparison on a single field: the field name, a lower and upper bound, a single
 * value or a list of values, and the SearchCompare operator to apply. Because the operator
 * defaults to SearchCompare.et, a caller who sets only a field and a value gets that default
 * comparison. Each constructor fills only part of this state, and the rest stays null until its
 * setter is called. The object is Serializable and nests inside ADProfileSearchCondition.
 */
package com.calvatro.search.whale.api.model.ad;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 字段比较
 * adProfileFieldCompare里面存取比较数据所需要的信息
 *
 */
@ApiModel("adProfileFieldCompare")
public class ADProfileFieldCompare implements Serializable {
    private static final long serialVersionUID = 8428100613753842616L;

    /**
     * 选人所需要一些字段
     */
    private String adProfileField;//ad_profile_search索引中的字段名称
    @ApiModelProperty(value="最小值", required = false, dataType = "Object")
    private Object minValue;//最小值
    @ApiModelProperty(value="最大值", required = false, dataType = "Object")
    private Object maxValue;//最大值
    @ApiModelProperty(value="字段值", required = false, dataType = "Object")
    private Object value;//筛选值
    @ApiModelProperty(value="字段值集合", required = false, dataType = "Object")
    private List<Object> values;//筛选集合
    /**
     * Starts at et; none of the constructors touch it, so it keeps this default until
     * setSearchCompare is called.
     */
    private SearchCompare searchCompare = SearchCompare.et;//比较方式

    public ADProfileFieldCompare() {
    }

    /**
     * Sets only the bounds; adProfileField stays null until setAdProfileField is called.
     */
    public ADProfileFieldCompare(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Sets a field and a single value; the bounds and values list stay null.
     */
    public ADProfileFieldCompare(String adProfileField, Object value) {
        this.adProfileField = adProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public String getAdProfileField() {
        return adProfileField;
    }

    public void setAdProfileField(String adProfileField) {
        this.adProfileField = adProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Creates and stores an empty list on first call when none is set, so callers can add to the
     * returned list without a null check; setValues(null) brings that case back.
     */
    public List<Object> getValues() {
        if(null == values){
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
