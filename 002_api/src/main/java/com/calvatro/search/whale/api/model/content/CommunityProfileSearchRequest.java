/*
 * Search request that adds a single root CommunityProfileSearchCondition to what BaseSearchRequest
 * already defines. The root may be a leaf comparison or a tree of nested conditions, and it starts
 * null.
 */
package com.calvatro.search.whale.api.model.content;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(value = "选人中心搜索请求类")
public class CommunityProfileSearchRequest extends BaseSearchRequest implements Serializable {

    private static final long serialVersionUID = 3278429107205647732L;
    /**
     * 选人中心搜索的条件
     */
    private CommunityProfileSearchCondition communityProfileSearchCondition;

    public CommunityProfileSearchCondition getCommunityProfileSearchCondition() {
        return communityProfileSearchCondition;
    }

    public void setCommunityProfileSearchCondition(CommunityProfileSearchCondition communityProfileSearchCondition) {
        this.communityProfileSearchCondition = communityProfileSearchCondition;
    }
}
