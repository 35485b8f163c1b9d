/*
 * Requests an aggregation over one content field. It names that field as a CommunityProfileField
 * constant, whose get() gives the stored key, and carries a companyId. Both start null and are
 * passed through unchanged.
 */
package com.calvatro.search.whale.api.model.content;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(value = "选人中心搜索汇聚请求类")
public class CommunityProfileAggregateSearchRequest implements Serializable {

    private static final long serialVersionUID = 3118151142753588876L;

    private CommunityProfileField communityProfileField;

    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public CommunityProfileField getCommunityProfileField() {
        return communityProfileField;
    }

    public void setCommunityProfileField(CommunityProfileField communityProfileField) {
        this.communityProfileField = communityProfileField;
    }

}
