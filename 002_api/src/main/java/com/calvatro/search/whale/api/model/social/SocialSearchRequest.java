package com.calvatro.search.whale.api.model.social;

import java.io.Serializable;

/**
 * 社区帖子搜索请求
 */
public class SocialSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private String keyword;
    private String channelCode;
    private Long userId;
    private Integer start;
    private Integer count;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
