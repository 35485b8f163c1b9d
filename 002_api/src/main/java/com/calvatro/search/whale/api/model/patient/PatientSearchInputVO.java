/*
 * Collects the filters, paging and sort choice for one patient list search. These cover the
 * keyword; gender, level, label and tag lists; visit and purchase windows; patient ids to include
 * or exclude; store and guide; and the tenant companyId. It is a plain bean with no checks, so
 * each filter is exactly what the caller set.
 */
package com.calvatro.search.whale.api.model.patient;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "PatientSearchInputVO")
public class PatientSearchInputVO implements Serializable {
    /**
     * Fixed so that serialized requests stay readable across builds of this class.
     */
    private static final long serialVersionUID = 953353625204432540L;
    /**
     * 会员名称/手机号/卡号(暂不支持)
     */
    @ApiModelProperty(value = "会员名称/手机号/卡号(暂不支持)", dataType = "String")
    private String keyword;
    /**
     * 性别（0-女，1-男）
     */
    @ApiModelProperty(value = "性别：0-女，1-男)", dataType = "List")
    private List<Integer> genderList;
    /**
     * 等级:0-注册会员,1-铜牌会员,2-银牌会员,3-金牌会员,4-钻石会员,5-皇冠会员
     */
    @ApiModelProperty(value = "等级:0-注册会员,1-铜牌会员,2-银牌会员,3-金牌会员,4-钻石会员,5-皇冠会员", dataType = "List")
    private List<String> levelList;
    /**
     *标签
     */
    @ApiModelProperty(value = "标签", required = false, dataType = "List")
    private List<String> labelList;
    /**
     *手工标签
     */
    @ApiModelProperty(value = "手工标签", required = false, dataType = "List")
    private List<String> tagList;
    /**
     *置顶筛选条件
     */
    @ApiModelProperty(value = "置顶筛选条件", required = false, dataType = "List")
    private List<Integer> topFiltList;
    /**
     * 最近就诊时间
     */
    private List<Integer> latestVisitTimeList;
    /**
     *最近未消费区间
     */
    private List<Integer> recentNotPurchasedList;
    /**
     * 根据指定会员id进行过滤
     */
    private List<Long> patientIdList;
    /**
     * 需排除的会员信息id
     */
    private List<Long> excludePatientIdList;
    /**
     * 页号（从1开始）
     */
    @ApiModelProperty(value = "页号（从1开始）", required = false, dataType = "int")
    private Integer currentPage;
    /**
     * 每页条数
     */
    @ApiModelProperty(value = "每页条数", required = false, dataType = "int")
    private Integer itemPerPage;
    /**
     * 是否已分配导购员，0未分配，1已分配，2全部
     */
    @ApiModelProperty(value = "是否已分配导购员，0未分配，1已分配，2全部", required = false, dataType = "int")
    private Integer distributed=2;
    /**
     * 排序条件
     */
    @ApiModelProperty(value = "排序条件", required = false, dataType = "string")
    private String sortType;
    /*
     * 门店id
     */
    @ApiModelProperty(value = "门店id列表", required = false, dataType = "List")
    private List<Long> storeIdList;
    /**
     *导购员id
     */
    @ApiModelProperty(value = "导购员id", required = false, dataType = "List")
    private Long guideUserId;
    /**
     * 租户编号
     */
    @ApiModelProperty(value = "companyId", required = true, dataType = "Long")
    private Long companyId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Unlike the lazy getters in PatientProfileFieldCompare and PatientProfileSearchCondition, the
     * list getters here return the field as stored, so an unset list comes back as null.
     */
    public List<Integer> getGenderList() {
        return genderList;
    }

    public void setGenderList(List<Integer> genderList) {
        this.genderList = genderList;
    }

    /**
     * Levels are Strings while genders are Integers, so the two lists take different element types
     * even though both use numeric codes.
     */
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

    /**
     * Pages count from 1, so with itemPerPage 20, page 3 means the 41st to 60th results; both
     * fields are boxed and null when unset, with no default in this class.
     */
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

    /**
     * The Integer codes in this list and in recentNotPurchasedList have no defined meaning in this
     * class.
     */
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
     * An id that is in both this list and excludePatientIdList is not reconciled here; both lists
     * are kept as set.
     */
    public List<Long> getPatientIdList() {
        return patientIdList;
    }

    public void setPatientIdList(List<Long> patientIdList) {
        this.patientIdList = patientIdList;
    }

    public List<Long> getExcludePatientIdList() {
        return excludePatientIdList;
    }

    public void setExcludePatientIdList(List<Long> excludePatientIdList) {
        this.excludePatientIdList = excludePatientIdList;
    }

    /**
     * distributed starts at 2, which the field's own codes define as all, and a setter call with
     * null replaces that default.
     */
    public Integer getDistributed() {
        return distributed;
    }

    public void setDistributed(Integer distributed) {
        this.distributed = distributed;
    }

    /**
     * sortType is free text; this class defines no set of allowed values.
     */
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

    /**
     * required = true in ApiModelProperty only marks the field in the generated API docs; nothing
     * in this class rejects a null companyId.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
