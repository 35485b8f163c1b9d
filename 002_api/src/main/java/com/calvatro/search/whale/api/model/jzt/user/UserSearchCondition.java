/*
 * Builds a recursive search condition: a node either wraps one UserFieldCompare as a leaf, or
 * holds child conditions joined by a SearchRelation. UserSearchDetailRequest carries the root of
 * this tree. Both fields can be set on the same node, because no constructor or setter forces one
 * shape.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("adProfileSearchCondition")
public class UserSearchCondition implements Serializable {
    private static final long serialVersionUID = -7998189948687565571L;

    private UserFieldCompare userFieldCompare;

    private List<UserSearchCondition> childUserSearchConditions;

    /**
     * Stays null for leaf nodes built with the single-comparison constructor.
     */
    private SearchRelation searchRelation;

    /**
     * Defaults to false, but the Boolean setter also accepts null.
     */
    private Boolean isPreprocess = false;

    public UserSearchCondition() {
    }

    public UserSearchCondition(UserFieldCompare userFieldCompare) {
        this.userFieldCompare = userFieldCompare;
    }

    /**
     * The given list is stored as the same object, so later changes to it show up in this node.
     */
    public UserSearchCondition(List<UserSearchCondition> childUserSearchConditions, SearchRelation searchRelation) {
        this.childUserSearchConditions = childUserSearchConditions;
        this.searchRelation = searchRelation;
    }

    public UserFieldCompare getUserFieldCompare() {
        return userFieldCompare;
    }

    public void setUserFieldCompare(UserFieldCompare userFieldCompare) {
        this.userFieldCompare = userFieldCompare;
    }

    /**
     * Creates and stores an empty list if none was set, so leaves return an empty list rather than
     * null. Children can then be added through the returned list.
     */
    public List<UserSearchCondition> getChildUserSearchConditions() {
        if (null == childUserSearchConditions) {
            childUserSearchConditions = new ArrayList<>();
        }
        return childUserSearchConditions;
    }

    public void setChildUserSearchConditions(List<UserSearchCondition> childUserSearchConditions) {
        this.childUserSearchConditions = childUserSearchConditions;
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
