/*
 * Extends BaseSearchRequest with a list of MarketUserProfileSearchCondition entries, an operation
 * name and a list of integer indices, as a serializable Swagger-documented bean.
 */
package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("营销活动选人搜索请求类")
public class MarketUserProfileSearchRequest extends BaseSearchRequest implements Serializable {
    private static final long serialVersionUID = -7176023016965720824L;
    @ApiModelProperty(value = "入参集合",dataType = "list")
    private List<MarketUserProfileSearchCondition> marketUserProfileSearchConditions;
    /**
     * Defaults to "join", the same text as OperationEnum.JOIN, so a request built without calling
     * setOperation carries that operation. setOperation stores any string, including null, without
     * checking it against OperationEnum.
     */
    @ApiModelProperty(value = "当前请求体内的操作",dataType = "String")
    private String operation = "join";
    @ApiModelProperty(value = "针对排除操作时额外的入参",dataType = "list")
    private List<Integer> excludeIndices;

    public List<MarketUserProfileSearchCondition> getMarketUserProfileSearchConditions() {
        return marketUserProfileSearchConditions;
    }

    public void setMarketUserProfileSearchConditions(List<MarketUserProfileSearchCondition> marketUserProfileSearchConditions) {
        this.marketUserProfileSearchConditions = marketUserProfileSearchConditions;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List<Integer> getExcludeIndices() {
        return excludeIndices;
    }

    /**
     * Stores the caller's list reference; nothing here checks that the indices fall within
     * marketUserProfileSearchConditions.
     */
    public void setExcludeIndices(List<Integer> excludeIndices) {
        this.excludeIndices = excludeIndices;
    }
}
