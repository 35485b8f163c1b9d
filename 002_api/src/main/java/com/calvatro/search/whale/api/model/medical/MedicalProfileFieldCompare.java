/*
 * Describes one field test in a medical profile search: which field, the kind of comparison, and
 * the operand. The operand is held as a single value, a list of values, or a min and max pair.
 * Which of these slots matter depends on searchCompare, and nothing here checks that the filled
 * slots fit it. The Swagger annotations only document the operand fields for API docs.
 */
package com.calvatro.search.whale.api.model.medical;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("medicalProfileFieldCompare")
public class MedicalProfileFieldCompare implements Serializable
{
	private static final long serialVersionUID = 8428100613753842616L;

	private MedicalProfileField medicalProfileField; // 字段名称

	@ApiModelProperty(value = "字段值", required = false, dataType = "Object")
	private Object value; // 字段值

	@ApiModelProperty(value = "字段值集合", required = false, dataType = "Object")
	private List<Object> values; // 多值集合

	@ApiModelProperty(value = "最小值", required = false, dataType = "Object")
	private Object minValue; // 最小值

	@ApiModelProperty(value = "最大值", required = false, dataType = "Object")
	private Object maxValue; // 最大值

	/**
	 * Defaults to et, so a compare built by any constructor uses et unless it is set otherwise.
	 */
	private SearchCompare searchCompare = SearchCompare.et; // 搜索关系

	public MedicalProfileFieldCompare()
	{
	}

	/**
	 * Sets only the bounds and leaves the field null, so the caller must still set
	 * medicalProfileField.
	 */
	public MedicalProfileFieldCompare(Object minValue, Object maxValue)
	{
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public MedicalProfileFieldCompare(MedicalProfileField medicalProfileField, Object value)
	{
		this.medicalProfileField = medicalProfileField;
		this.value = value;
	}

	public SearchCompare getSearchCompare()
	{
		return searchCompare;
	}

	public void setSearchCompare(SearchCompare searchCompare)
	{
		this.searchCompare = searchCompare;
	}

	public MedicalProfileField getMedicalProfileField()
	{
		return medicalProfileField;
	}

	public void setMedicalProfileField(MedicalProfileField medicalProfileField)
	{
		this.medicalProfileField = medicalProfileField;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * On the first call with no list set, creates and stores an empty list, so callers can add to
	 * the result directly. It never returns null, even after setValues(null).
	 */
	public List<Object> getValues()
	{
		if (null == values)
		{
			values = new ArrayList<>();
		}
		return values;
	}

	public void setValues(List<Object> values)
	{
		this.values = values;
	}

	public Object getMinValue()
	{
		return minValue;
	}

	public void setMinValue(Object minValue)
	{
		this.minValue = minValue;
	}

	public Object getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue(Object maxValue)
	{
		this.maxValue = maxValue;
	}
}
