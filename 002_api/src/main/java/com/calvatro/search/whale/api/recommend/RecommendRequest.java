package com.calvatro.search.whale.api.recommend;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐请求
 */
public class RecommendRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private RecommendScene recommendScene;
    private Long userId;
    private String guid;
    private String channelCode;
    private List<Long> mpIds;
    private Integer count;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public RecommendScene getRecommendScene() {
        return recommendScene;
    }

    public void setRecommendScene(RecommendScene recommendScene) {
        this.recommendScene = recommendScene;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
