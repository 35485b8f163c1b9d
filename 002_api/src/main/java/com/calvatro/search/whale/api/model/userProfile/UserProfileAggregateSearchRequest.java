/*
 * Serializable Swagger request bean that pairs one UserProfileField with a company id. Both fields
 * start null, and the accessors store and return them unchanged, with no validation, so callers
 * must check for null.
 */
package com.calvatro.search.whale.api.model.userProfile;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("选人中心搜索汇聚请求类")
public class UserProfileAggregateSearchRequest implements Serializable {
    private static final long serialVersionUID = 3118151142753588876L;
    private UserProfileField userProfileField;
    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public UserProfileField getUserProfileField() {
        return userProfileField;
    }

    public void setUserProfileField(UserProfileField userProfileField) {
        this.userProfileField = userProfileField;
    }
}
