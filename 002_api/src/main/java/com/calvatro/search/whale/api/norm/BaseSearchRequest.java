/*
 * Carries the paging, sorting and aggregation options of a search request as a serializable bean
 * described for Swagger. With the defaults it asks for the first page of ten hits, with no sort
 * and no grouping. The sort list and DateAggs have the types that SearchBodyCollection.sort(List)
 * and SearchBodyCollection.groupByDate accept.
 */
package com.calvatro.search.whale.api.norm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("baseSearchRequest")
public class BaseSearchRequest implements Serializable {

    /**
     * Fixed version id, so serialized requests stay readable as long as this value is kept.
     */
    private static final long serialVersionUID = -1540971257129910261L;

    /**
     * 排序
     */
    private List<Sort> sortList = new ArrayList<>();
    /**
     * 分页开始
     */
    @ApiModelProperty(value = "分页start,第一页为0*count=0，第二页为1*count，第三页2*count", required = false, dataType = "long")
    private Long start = 0L;
    /**
     * 每页显示个数
     */
    @ApiModelProperty(value = "每页的个数，eg:每页为10，第一页为10,第二页依然为10", required = false, dataType = "long")
    private Long count = 10L;
    /**
     * Hidden from the API docs and has no default, so it reads as null until set.
     */
    @ApiModelProperty(hidden = true)
    private Integer countPercent;
    /**
     * 是否显示索引下全部文档
     */
    @ApiModelProperty(hidden = true)
    private boolean searchAllHits = false;
    /**
     * 根据某个字段汇聚
     */
    @ApiModelProperty(value = "根据某个字段汇聚", required = false, dataType = "String")
    private String groupByField;

    /**
     * Null until set; when present it holds the field, bounds and order of a per-day histogram as
     * laid out by SearchBodyCollection.groupByDate.
     */
    private DateAggs dateAggs;

    /**
     * Optional, with no default; null means no company was given.
     */
    @ApiModelProperty(value = "公司ID", required = false, dataType = "long")
    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getStart() {
        return start;
    }

    /**
     * Takes an offset, not a page number: for the third page with count 10 pass 20 (2 * 10).
     * Nothing is checked, so null or negative values are stored as given.
     */
    public void setStart(Long start) {
        this.start = start;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * Returns the live list, so adding to it changes this request.
     */
    public List<Sort> getSortList() {
        return sortList;
    }

    /**
     * Stores the reference as given; passing null replaces the empty default, and iterating it, as
     * SearchBodyCollection.sort(List) does, would then throw NullPointerException.
     */
    public void setSortList(List<Sort> sortList) {
        this.sortList = sortList;
    }

    public Integer getCountPercent() {
        return countPercent;
    }

    public void setCountPercent(Integer countPercent) {
        this.countPercent = countPercent;
    }

    public boolean isSearchAllHits() {
        return searchAllHits;
    }

    public void setSearchAllHits(boolean searchAllHits) {
        this.searchAllHits = searchAllHits;
    }

    public String getGroupByField() {
        return groupByField;
    }

    public void setGroupByField(String groupByField) {
        this.groupByField = groupByField;
    }

    public DateAggs getDateAggs() {
        return dateAggs;
    }

    public void setDateAggs(DateAggs dateAggs) {
        this.dateAggs = dateAggs;
    }
}
