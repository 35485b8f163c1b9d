/*
 * Describes one condition on a single PatientProfileField: a single value, a list of values, or a
 * min/max range, together with a SearchCompare mode that defaults to et. The class only stores
 * these parts; it does not check which of them are filled, and it does not check that they agree.
 */
package com.calvatro.search.whale.api.model.patient;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("patientProfileFieldCompare")
public class PatientProfileFieldCompare implements Serializable {

    private static final long serialVersionUID = 8428100613753842616L;
    /**
     * 检索字段
     */
    private PatientProfileField patientProfileField;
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

    public PatientProfileFieldCompare() {
    }

    /**
     * This range constructor leaves patientProfileField null, so the field must be set with
     * setPatientProfileField before the condition names anything.
     */
    public PatientProfileFieldCompare(Object minValue, Object maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * searchCompare keeps its default et when this constructor is used; call setSearchCompare to
     * change the mode.
     */
    public PatientProfileFieldCompare(PatientProfileField patientProfileField, Object value) {
        this.patientProfileField = patientProfileField;
        this.value = value;
    }

    public SearchCompare getSearchCompare() {
        return searchCompare;
    }

    public void setSearchCompare(SearchCompare searchCompare) {
        this.searchCompare = searchCompare;
    }

    public PatientProfileField getPatientProfileField() {
        return patientProfileField;
    }

    public void setPatientProfileField(PatientProfileField patientProfileField) {
        this.patientProfileField = patientProfileField;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Creates and stores an empty list on first call when none is set, so it never returns null,
     * and items added to the returned list stay in this object; after setValues(null) the next
     * call yields a fresh empty list.
     */
    public List<Object> getValues() {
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
