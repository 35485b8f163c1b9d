/*
 * Carries one condition for a marketing user-profile search: ids for a user group, a run and a
 * node, a list of field comparisons joined under one SearchRelation, and a query string from an
 * earlier run. It is a plain serializable bean with Swagger metadata. Every field starts null, and
 * the accessors store and return references exactly as given, with no checks.
 */
package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("marketUserProfileSearchCondition")
public class MarketUserProfileSearchCondition implements Serializable {
    /**
     * A fixed serialVersionUID: changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -9084656296234281821L;
    @ApiModelProperty(value = "用户分组id",dataType = "Long")
    private Long groupId;
    @ApiModelProperty(value = "任务运行id",dataType = "Long")
    private Long runId;
    @ApiModelProperty(value = "任务节点",dataType = "Long")
    private Long nodeId;
    @ApiModelProperty(value = "索引中的字段和比较条件",dataType = "list")
    private List<UserProfileFieldCompare> userProfileFieldCompareList;
    @ApiModelProperty(value = "条件间的关系",dataType = "SearchRelation")
    private SearchRelation searchRelation;
    @ApiModelProperty(value = "上次生成的lastQuery,带入新的request的条件",dataType = "String")
    private String lastQuery;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns the same list instance that was set, so changes made through it alter this
     * condition.
     */
    public List<UserProfileFieldCompare> getUserProfileFieldCompareList() {
        return userProfileFieldCompareList;
    }

    public void setUserProfileFieldCompareList(List<UserProfileFieldCompare> userProfileFieldCompareList) {
        this.userProfileFieldCompareList = userProfileFieldCompareList;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    /**
     * Nothing in this class parses or validates lastQuery; it is passed through as an opaque
     * string.
     */
    public String getLastQuery() {
        return lastQuery;
    }

    public void setLastQuery(String lastQuery) {
        this.lastQuery = lastQuery;
    }
}
