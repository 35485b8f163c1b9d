/*
 * Carries the filters, paging and sorting options a client sends for a doctor search: a keyword;
 * gender, level, label, tag and store lists; doctor id lists; visit and purchase filters; and a
 * guide user and company scope. Getters return each list exactly as stored, with no lazy creation,
 * unlike the condition classes. A list that was never set comes back null. Only distributed has a
 * default value.
 */
package com.calvatro.search.whale.api.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 客户搜索传入参数
 **/
@ApiModel("DoctorSearchInputVO")
public class DoctorSearchInputVO implements Serializable {

    private static final long serialVersionUID = 953353625204432540L;

    /** 姓名关键字/手机号/卡号, */
    @ApiModelProperty(value = "会员名称/手机号/卡号(暂不支持)", required = false, dataType = "String")
    private String keyword;

    /** 性别：0-女，1-男) */
    @ApiModelProperty(value = "性别：0-女，1-男)", required = false, dataType = "List")
    private List<Integer> genderList;

    /** 等级:0-注册会员,1-铜牌会员,2-银牌会员,3-金牌会员,4-钻石会员,5-皇冠会员 */
    @ApiModelProperty(value = "等级:0-注册会员,1-铜牌会员,2-银牌会员,3-金牌会员,4-钻石会员,5-皇冠会员", required = false, dataType = "List")
    private List<String> levelList;

    /** 标签 */
    @ApiModelProperty(value = "标签", required = false, dataType = "List")
    private List<String> labelList;
    /** 手工标签 */
    @ApiModelProperty(value = "手工标签", required = false, dataType = "List")
    private List<String> tagList;

    /** 置顶筛选条件 */
    @ApiModelProperty(value = "置顶筛选条件", required = false, dataType = "List")
    private List<Integer> topFiltList;

    /** 最近拜访筛选条件 */
    private List<Integer> latestVisitTimeList;

    /** 最近未消费筛选条件 */
    private List<Integer> recentNotPurchasedList;

    /**
     * Unlike most fields here, the two doctor id lists carry no ApiModelProperty, so they do not
     * appear in the generated API documentation.
     */
    private List<Long> doctorIdList;
    private List<Long> excludeDoctorIdList;

    /**
     * The page number is documented as starting at 1. There is no default, so a null currentPage
     * or itemPerPage must be handled by whatever reads the request.
     */
    @ApiModelProperty(value = "页号（从1开始）", required = false, dataType = "int")
    private Integer currentPage;

    /**
     * The page size has no default or bounds check, so zero or negative values pass through
     * unchanged.
     */
    @ApiModelProperty(value = "每页条数", required = false, dataType = "int")
    private Integer itemPerPage;

    /**
     * Defaults to 2, which is documented as all, so leaving it unset applies no filter on guide
     * assignment. A value of 0 means unassigned and 1 means assigned.
     */
    @ApiModelProperty(value = "是否已分配导购员，0未分配，1已分配，2全部", required = false, dataType = "int")
    private Integer distributed = 2;

    /**
     * The sort option is a free string; the class defines no allowed values.
     */
    @ApiModelProperty(value = "排序条件", required = false, dataType = "string")
    private String sortType;

    /**
     * 门店id列表
     */
    @ApiModelProperty(value = "门店id列表", required = false, dataType = "List")
    private List<Long> storeIdList;

    @ApiModelProperty(value = "导购员id", required = false, dataType = "List")
    private Long guideUserId;

    /**
     * This is the only property marked required in the API documentation. The class does not
     * enforce that, so companyId stays null unless it is set.
     */
    @ApiModelProperty(value = "companyId", required = true, dataType = "Long")
    private Long companyId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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

    /**
     * The value is stored as given; 0 is not rejected, even though page numbering is documented to
     * start at 1.
     */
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

    /**
     * Returns the stored list itself, so a caller that adds ids to it changes this request.
     */
    public List<Long> getDoctorIdList() {
        return doctorIdList;
    }

    public void setDoctorIdList(List<Long> doctorIdList) {
        this.doctorIdList = doctorIdList;
    }

    public List<Long> getExcludeDoctorIdList() {
        return excludeDoctorIdList;
    }

    public void setExcludeDoctorIdList(List<Long> excludeDoctorIdList) {
        this.excludeDoctorIdList = excludeDoctorIdList;
    }

    public Integer getDistributed() {
        return distributed;
    }

    /**
     * Accepts null, which replaces the default of 2.
     */
    public void setDistributed(Integer distributed) {
        this.distributed = distributed;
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

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public Long getGuideUserId() {
        return guideUserId;
    }

    public void setGuideUserId(Long guideUserId) {
        this.guideUserId = guideUserId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
