/*
 * Models a condition tree whose nodes are themselves ADProfileSearchCondition objects. A node can
 * hold a single ADProfileFieldCompare, a list of child conditions combined by a SearchRelation, or
 * both, since each can be set independently. The children can nest to any depth. A boxed
 * isPreprocess flag, false by default, travels with each node.
 */
package com.calvatro.search.whale.api.model.ad;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选人字段搜索条件
 *
 */
@ApiModel("adProfileSearchCondition")
public class ADProfileSearchCondition implements Serializable {
    private static final long serialVersionUID = -7998189948687565571L;


    private ADProfileFieldCompare adProfileFieldCompare;

    private List<ADProfileSearchCondition> childADProfileSearchConditions;//条件及其多个子条件

    /**
     * Stays null unless it is set by the group constructor or by setSearchRelation.
     */
    private SearchRelation searchRelation;//组成条件之间的关系 and or

    /**
     * Starts as false, but setIsPreprocess(null) makes getIsPreprocess return null, so code that
     * unboxes the result should check for null first.
     */
    private Boolean isPreprocess = false;//是否预处理

    public ADProfileSearchCondition() {
    }

    /**
     * Builds a leaf node; the child list and relation stay null.
     */
    public ADProfileSearchCondition(ADProfileFieldCompare adProfileFieldCompare) {
        this.adProfileFieldCompare = adProfileFieldCompare;
    }

    /**
     * Builds a group node; adProfileFieldCompare stays null and the given list is stored as the
     * field itself.
     */
    public ADProfileSearchCondition(List<ADProfileSearchCondition> childADProfileSearchConditions, SearchRelation searchRelation) {
        this.childADProfileSearchConditions = childADProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public ADProfileFieldCompare getAdProfileFieldCompare() {
        return adProfileFieldCompare;
    }

    public void setAdProfileFieldCompare(ADProfileFieldCompare adProfileFieldCompare) {
        this.adProfileFieldCompare = adProfileFieldCompare;
    }

    /**
     * Creates and keeps an empty list when none is set, so even a leaf node returns a non-null
     * list that children can be added to.
     */
    public List<ADProfileSearchCondition> getChildADProfileSearchConditions() {
        if(null == childADProfileSearchConditions){
            childADProfileSearchConditions = new ArrayList<>();
        }
        return childADProfileSearchConditions;
    }

    public void setChildADProfileSearchConditions(List<ADProfileSearchCondition> childADProfileSearchConditions) {
        this.childADProfileSearchConditions = childADProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    public void setIsPreprocess(Boolean isPreprocess) {
        this.isPreprocess = isPreprocess;
    }

    public Boolean getIsPreprocess() {
        return isPreprocess;
    }
}
