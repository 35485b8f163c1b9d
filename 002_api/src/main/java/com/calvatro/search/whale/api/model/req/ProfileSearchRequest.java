/*
 * Extends the inherited BaseSearchRequest settings with the root ProfileSearchCondition of a
 * condition tree and a ProfileSearchType that selects between mp and store.
 */
package com.calvatro.search.whale.api.model.req;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("标签搜索请求类(商品/店铺)")
public class ProfileSearchRequest
  extends com.calvatro.search.whale.api.norm.BaseSearchRequest implements Serializable
{
  private static final long serialVersionUID = 3278429107205647732L;
  /**
   * Both fields are null until set; there is no default condition or type.
   */
  private ProfileSearchCondition profileSearchCondition;
  private ProfileSearchType profileSearchType;
  
  public ProfileSearchCondition getProfileSearchCondition() {
    return this.profileSearchCondition;
  }
  
  public void setProfileSearchCondition(ProfileSearchCondition profileSearchCondition) {
    this.profileSearchCondition = profileSearchCondition;
  }
  
  public ProfileSearchType getProfileSearchType() {
    return this.profileSearchType;
  }
  
  public void setProfileSearchType(ProfileSearchType profileSearchType) {
    this.profileSearchType = profileSearchType;
  }
}
