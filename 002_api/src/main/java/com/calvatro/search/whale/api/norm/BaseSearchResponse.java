/*
 * Holds the two summary numbers returned with a search, the total matching hits and the time
 * spent. Both are primitive longs that start at zero.
 */
package com.calvatro.search.whale.api.norm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("基本搜索响应类")
public class BaseSearchResponse implements Serializable {

    /**
     * Fixed version id for serialization.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 搜索结果总条数
     */
    @ApiModelProperty(value = "搜索结果总条数", dataType = "long")
    public long totalHit;
    /**
     * 处理花费时间
     */
    @ApiModelProperty(value = "处理花费时间", dataType = "long")
    public long costTime;

    public long getTotalHit() {
        return totalHit;
    }

    public void setTotalHit(long totalHit) {
        this.totalHit = totalHit;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
