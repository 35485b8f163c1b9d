/*
 * Describes one comparison against a doctor profile field: the field, a SearchCompare operator
 * that defaults to et, and operands held as a single value, a value list, or a min and max pair.
 * The class does not check that the operands match the operator. DoctorProfileSearchCondition
 * holds one of these as its simple condition.
 */
package com.calvatro.search.whale.api.model.doctor;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("doctorProfileFieldCompare")
public class DoctorProfileFieldCompare implements Serializable {

    private static final long serialVersionUID = 8428100613753842616L;

    /**
     * 医生信息字段
     */
    private DoctorProfileField doctorProfileField;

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
     * 字段比较属性，默认为=
     */
    private SearchCompare searchCompare = SearchCompare.et;

    public DoctorProfileFieldCompare(){

    }

    /**
     * Range form: this sets only the bounds. doctorProfileField stays null and must be set
     * afterwards, and searchCompare keeps its default et.
     */
    public DoctorProfileFieldCompare(Object minValue, Object maxValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Single-value form: the comparison keeps the default et operator unless setSearchCompare is
     * called afterwards.
     */
    public DoctorProfileFieldCompare(DoctorProfileField doctorProfileField, Object value){
        this.doctorProfileField = doctorProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public DoctorProfileField getDoctorProfileField() {
        return doctorProfileField;
    }

    public void setDoctorProfileField(DoctorProfileField doctorProfileField) {
        this.doctorProfileField = doctorProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<Object> getValues() {
        // Creates the list on first access so callers can add to getValues() directly. The stored
        // list is returned, so additions persist. After setValues(null), the next call creates a
        // fresh empty list.
        if(null == values){
            values = new ArrayList<Object>();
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
