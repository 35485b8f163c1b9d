/*
 * Forms a recursive condition tree for content search. A node either wraps one
 * CommunityProfileFieldCompare as a leaf or holds child conditions joined by searchRelation. The
 * constructors build one shape or the other, though the setters allow both to be set at once.
 */
package com.calvatro.search.whale.api.model.content;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "communityProfileSearchCondition")
public class CommunityProfileSearchCondition implements Serializable {

    private static final long serialVersionUID = -7998189948687565571L;

    /**
     * 字段查询的条件对比
     */
    private CommunityProfileFieldCompare communityProfileFieldCompare;

    /**
     * 多条件搜索
     */
    private List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions;

    /**
     * 查询中条件的关系
     */
    private SearchRelation searchRelation;

    /** 是否经过query预处理*/
    private Boolean isPreprocess = false;

    public CommunityProfileSearchCondition() {
    }

    /**
     * Leaf constructor: the child list and searchRelation stay null.
     */
    public CommunityProfileSearchCondition(CommunityProfileFieldCompare communityProfileFieldCompare) {
        this.communityProfileFieldCompare = communityProfileFieldCompare;
    }
    /**
     * Branch constructor. The list passed in is stored as is, so later changes to that list show
     * up in this node.
     */
    public CommunityProfileSearchCondition(List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions, SearchRelation searchRelation) {
        this.childCommunityProfileSearchConditions = childCommunityProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public CommunityProfileFieldCompare getCommunityProfileFieldCompare() {
        return communityProfileFieldCompare;
    }

    public void setCommunityProfileFieldCompare(CommunityProfileFieldCompare communityProfileFieldCompare) {
        this.communityProfileFieldCompare = communityProfileFieldCompare;
    }

    public List<CommunityProfileSearchCondition> getChildCommunityProfileSearchConditions() {
        // Created lazily, so a leaf answers an empty list rather than null. This read also makes
        // the field non-null, so a later null check on the field no longer tells leaves from
        // branches.
        if (null == childCommunityProfileSearchConditions) {
            childCommunityProfileSearchConditions = new ArrayList<>();
        }
        return childCommunityProfileSearchConditions;
    }

    public void setChildCommunityProfileSearchConditions(List<CommunityProfileSearchCondition> childCommunityProfileSearchConditions) {
        this.childCommunityProfileSearchConditions = childCommunityProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    /**
     * A boxed Boolean: passing null here replaces the false default, so readers should not unbox
     * it without a null check.
     */
    public void setIsPreprocess(Boolean isPreprocess) {
        this.isPreprocess = isPreprocess;
    }

    public Boolean getIsPreprocess() {
        return isPreprocess;
    }
}
