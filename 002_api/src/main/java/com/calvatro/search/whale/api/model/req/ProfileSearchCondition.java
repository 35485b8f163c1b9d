/*
 * Builds a recursive condition tree. Each node holds either one ProfileFieldCompare as a leaf, or
 * a list of child ProfileSearchCondition nodes joined by a SearchRelation, nested to any depth.
 * Each argument-taking constructor fills one of these two shapes, but the setters allow both to be
 * set on the same node. The isPreprocess flag starts as false.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "profileSearchCondition")
public class ProfileSearchCondition
  implements Serializable
{
  private static final long serialVersionUID = -7998189948687565571L;
  private ProfileFieldCompare profileFieldCompare;
  private List<ProfileSearchCondition> childProfileSearchConditions;
  private SearchRelation searchRelation;
  /**
   * Boxed flag. setIsPreprocess(null) is accepted, so getIsPreprocess can return null after it.
   */
  private Boolean isPreprocess = Boolean.valueOf(false);
  
  public ProfileSearchCondition() {}
  
  public ProfileSearchCondition(ProfileFieldCompare profileFieldCompare) {
    this.profileFieldCompare = profileFieldCompare;
  }
  
  public ProfileSearchCondition(List<ProfileSearchCondition> childProfileSearchConditions, SearchRelation searchRelation) {
    this.childProfileSearchConditions = childProfileSearchConditions;
    this.searchRelation = searchRelation;
  }
  
  public ProfileFieldCompare getProfileFieldCompare() {
    return this.profileFieldCompare;
  }
  
  public void setProfileFieldCompare(ProfileFieldCompare profileFieldCompare) {
    this.profileFieldCompare = profileFieldCompare;
  }
  
  /**
   * Lazily creates and stores an empty list. A leaf node therefore reports no children instead of
   * null, and children can be appended through the returned list.
   */
  public List<ProfileSearchCondition> getChildProfileSearchConditions() {
    if (null == this.childProfileSearchConditions) {
      this.childProfileSearchConditions = new ArrayList<ProfileSearchCondition>();
    }
    return this.childProfileSearchConditions;
  }
  
  public void setChildProfileSearchConditions(List<ProfileSearchCondition> childProfileSearchConditions) {
    this.childProfileSearchConditions = childProfileSearchConditions;
  }
  
  public SearchRelation getSearchRelation() {
    return this.searchRelation;
  }
  
  public void setSearchRelation(SearchRelation searchRelation) {
    this.searchRelation = searchRelation;
  }
  
  public void setIsPreprocess(Boolean isPreprocess) {
    this.isPreprocess = isPreprocess;
  }
  
  public Boolean getIsPreprocess() {
    return this.isPreprocess;
  }
}
