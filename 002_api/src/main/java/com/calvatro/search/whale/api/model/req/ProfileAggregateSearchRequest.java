/*
 * Request for aggregating product or store tag searches. It pairs a company with one profile field
 * to aggregate on and a search type that selects the engine. It is a plain serializable bean with
 * getters and setters and no validation.
 */
package com.calvatro.search.whale.api.model.req;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * 商品/店铺标签搜索汇聚请求类
 */
@ApiModel("商品/店铺标签搜索汇聚请求类")
public class ProfileAggregateSearchRequest implements Serializable {
    /**
     * A fixed id lets serialized instances still be read back after compatible changes to this
     * class.
     */
    private static final long serialVersionUID = 3118151142753588876L;

    /**
     * 搜索引擎字段，mp - {@link com.calvatro.search.whale.index.api.model.MpProfile},
     * merchant - {@link com.calvatro.search.whale.index.api.model.MerchantProfile},
     * mmp - {@code com.calvatro.search.whale.index.api.model.MMpProfile}
     */
    private ProfileField profileField;
    /**
     * 公司ID
     */
    private Long companyId;
    /**
     * 搜索类型(不同类型对应不同的搜索引擎,固定值)
     */
    private ProfileSearchType profileSearchType;

    public Long getCompanyId() {
        return companyId;
    }

    /**
     * Nothing is checked here, so companyId may be left null.
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public ProfileField getProfileField() {
        return profileField;
    }

    public void setProfileField(ProfileField profileField) {
        this.profileField = profileField;
    }

    public ProfileSearchType getProfileSearchType() {
        return profileSearchType;
    }

    public void setProfileSearchType(ProfileSearchType profileSearchType) {
        this.profileSearchType = profileSearchType;
    }
}
