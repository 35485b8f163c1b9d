/*
 * Serializable shop list search request with company, channel, keyword, user id and guid. Unlike
 * the AbstractSearchRequest family, it keeps companyId itself and has only the default
 * constructor, so every field is null until its setter runs.
 */
package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

/**
 * 店铺列表搜索请求
 */
public class ShopListSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Long, so an unset company reads as null rather than 0.
     */
    private Long companyId;
    private String channelCode;
    private String keyword;
    private String userId;
    private String guid;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
