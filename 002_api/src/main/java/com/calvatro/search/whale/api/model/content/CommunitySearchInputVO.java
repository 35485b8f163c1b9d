/*
 * Gathers the filter, paging and sort inputs of a profile search in one bean. It holds a free-text
 * keyword, several lists of filter values, lists of content ids to include or exclude, page
 * number, page size, a sort type, and a companyId marked required in its API annotation. Every
 * field is a nullable wrapper or list with no default, and the getters return null, not an empty
 * list, when nothing was set. No validation happens here; the required flag only affects the
 * Swagger model description.
 */
package com.calvatro.search.whale.api.model.content;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * describe: 用户画像检索入参
 */
@ApiModel(value = "DoctorSearchInputVO")
public class CommunitySearchInputVO implements Serializable {

    private static final long serialVersionUID = 953353625204432540L;

    @ApiModelProperty(value = "会员名称/手机号/卡号(暂不支持)", required = false, dataType = "String")
    private String keyword;

    /**
     * Integer codes as the annotation gives them; nothing here checks that entries are only 0 or
     * 1.
     */
    @ApiModelProperty(value = "性别：0-女，1-男)", required = false, dataType = "List")
    private List<Integer> genderList;

    /**
     * Level codes are kept as Strings even though they are digits, so any matching must use the
     * same text form.
     */
    @ApiModelProperty(value = "等级:0-注册会员,1-铜牌会员,2-银牌会员,3-金牌会员,4-钻石会员,5-皇冠会员", required = false, dataType = "List")
    private List<String> levelList;

    @ApiModelProperty(value = "标签", required = false, dataType = "List")
    private List<String> labelList;

    @ApiModelProperty(value = "手工标签", required = false, dataType = "List")
    private List<String> tagList;

    @ApiModelProperty(value = "置顶筛选条件", required = false, dataType = "List")
    private List<Integer> topFiltList;

    /**
     * No annotation documents this list or the next one; their values pass through as given.
     */
    private List<Integer> latestVisitTimeList;

    private List<Integer> recentNotPurchasedList;

    /**
     * Ids to restrict results to, while the next list holds ids to drop; the class does not stop
     * one id from appearing in both.
     */
    private List<Long> contentIdList;
    private List<Long> excludeContentIdList;

    /**
     * Under the 1-based numbering the annotation states, page 3 with itemPerPage 20 would start at
     * offset (3 - 1) * 20 = 40.
     */
    @ApiModelProperty(value = "页号（从1开始）", required = false, dataType = "int")
    private Integer currentPage;

    @ApiModelProperty(value = "每页条数", required = false, dataType = "int")
    private Integer itemPerPage;

    /**
     * A free-form String; the accepted values are fixed by whatever reads it, not here.
     */
    @ApiModelProperty(value = "排序条件", required = false, dataType = "string")
    private String sortType;

    @ApiModelProperty(value = "companyId", required = true, dataType = "Long")
    private Long companyId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns the stored list or null, so callers must null-check before iterating.
     */
    public List<Integer> getGenderList() {
        return genderList;
    }

    public void setGenderList(List<Integer> genderList) {
        this.genderList = genderList;
    }

    public List<String> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<String> levelList) {
        this.levelList = levelList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public List<Integer> getTopFiltList() {
        return topFiltList;
    }

    public void setTopFiltList(List<Integer> topFiltList) {
        this.topFiltList = topFiltList;
    }

    public List<Integer> getLatestVisitTimeList() {
        return latestVisitTimeList;
    }

    public void setLatestVisitTimeList(List<Integer> latestVisitTimeList) {
        this.latestVisitTimeList = latestVisitTimeList;
    }

    public List<Integer> getRecentNotPurchasedList() {
        return recentNotPurchasedList;
    }

    public void setRecentNotPurchasedList(List<Integer> recentNotPurchasedList) {
        this.recentNotPurchasedList = recentNotPurchasedList;
    }

    public List<Long> getContentIdList() {
        return contentIdList;
    }

    public void setContentIdList(List<Long> contentIdList) {
        this.contentIdList = contentIdList;
    }

    public List<Long> getExcludeContentIdList() {
        return excludeContentIdList;
    }

    public void setExcludeContentIdList(List<Long> excludeContentIdList) {
        this.excludeContentIdList = excludeContentIdList;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
