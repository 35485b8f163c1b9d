/*
 * Describes one comparison on a profile field: a single value, a list of values, or a min/max
 * pair, together with a SearchCompare operator that defaults to SearchCompare.et. Callers choose
 * which value fields to fill, and nothing here checks that they fit the chosen operator.
 * ProfileSearchCondition wraps one of these as the leaf of its condition tree.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.api.norm.SearchCompare;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "profileFieldCompare")
public class ProfileFieldCompare implements Serializable {
  private static final long serialVersionUID = 8428100613753842616L;
  
  private ProfileField profileField;
  
  @ApiModelProperty(value = "最小值", dataType = "Object", required = false)
  private Object minValue;
  @ApiModelProperty(value = "最大值", dataType = "Object", required = false)
  private Object maxValue;
  @ApiModelProperty(value = "字段值", dataType = "Object", required = false)
  private Object value;
  @ApiModelProperty(value = "字段值集合", dataType = "Object", required = false)
  private List<Object> values;
  private SearchCompare searchCompare = SearchCompare.et;
  
  public ProfileFieldCompare() {}
  
  /**
   * Sets only the bounds. profileField stays null and searchCompare keeps its default until they
   * are set afterwards.
   */
  public ProfileFieldCompare(Object minValue, Object maxValue) {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }
  
  /**
   * Sets a single value, leaving minValue, maxValue and values unset.
   */
  public ProfileFieldCompare(ProfileField profileField, Object value) {
    this.profileField = profileField;
    this.value = value;
  }
  
  public SearchCompare getSearchCompare() {
    return this.searchCompare;
  }
  
  public void setSearchCompare(SearchCompare searchCompare) {
    this.searchCompare = searchCompare;
  }
  
  public ProfileField getProfileField() {
    return this.profileField;
  }
  
  public void setProfileField(ProfileField profileField) {
    this.profileField = profileField;
  }
  
  public Object getValue() {
    return this.value;
  }
  
  public void setValue(Object value) {
    this.value = value;
  }
  
  /**
   * Never returns null. A missing list is replaced by an empty ArrayList that is stored in the
   * field, so items added to the returned list stay on this object. After setValues(null), the
   * next call creates a fresh empty list.
   */
  public List<Object> getValues() {
    if (null == this.values) {
      this.values = new ArrayList<Object>();
    }
    return this.values;
  }
  
  public void setValues(List<Object> values) {
    this.values = values;
  }
  
  public Object getMinValue() {
    return this.minValue;
  }
  
  public void setMinValue(Object minValue) {
    this.minValue = minValue;
  }
  
  public Object getMaxValue() {
    return this.maxValue;
  }
  
  public void setMaxValue(Object maxValue) {
    this.maxValue = maxValue;
  }
}
