/*
 * Serializable record of one search ordering rule, linking a rule group, a rule config and the
 * related SPU or rule id with its sort value, validity window, flags and range sub-rules. It also
 * carries its own paging fields, pageNum and pageSize with defaults 1 and 10 and a separate
 * pageStart, so the same object can serve as a query filter and as a result row. Every member is a
 * plain field with a getter and setter; nothing here checks or derives values.
 */
package com.calvatro.search.backend.model.rank;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 搜索排序规则
 */
public class OrderingRule implements Serializable{

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6944455540371470089L;
    /**
     * 规则组ID
     */
    private Long rankGroupId;
    /**
     * 排序规则ID
     */
    private Long rankConfigId;
    /**
     * 关联的商品SPUID/RULEID
     */
    private Long relationId;
    /**
     * 相同规则下的排序值
     */
    private Integer sortValue;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 公司ID
     */
    private Long companyId;
    /**
     * 是否默认规则组：1时表示客户端无传递rankGroupId时使用默认规则组
     */
    private Integer isDefault;
    /**
     * 备注
     */
    private String note;
    /**
     * 有效期开始时间
     */
    private Date startTime;
    /**
     * 有效期结束时间
     */
    private Date endTime;
    /**
     * rankGroup code
     */
    private String rankGroupCode;
    /**
     * rankGroup name
     */
    private String rankGroupName;
    /**
     * 是否有效，0:无效，1:有效
     */
    private Integer isAvailable;
    /**
     * 是否生效，0:未生效，1:立即生效
     */
    private Integer style;

    /**
     * Code and name of the rule itself, as distinct from rankGroupCode and rankGroupName, which
     * describe its group.
     */
    private String rankCode;

    private String rankName;
    /**
     * 排序 中文 例：推荐榜单1>热销区间1>新品区间1>普通规则2<23.0`23.0>500.0>500.0`x<1520.0>1500.0>x`
     */
    private String rankValueStr;

    /**
     * Structured range rules held independently of rankValueStr; nothing here keeps the two in
     * step, and the getter hands out this list itself rather than a copy.
     */
    private List<RangeRankRule> ruleValueList;

    /**
     * 是否删除
     */
    private Integer isDeleted;
    /**
     * 开始页码
     */
    private Integer pageNum = 1;
    /**
     * 每页显示的效果
     */
    private Integer pageSize = 10;

    /**
     * Unlike pageNum and pageSize this has no default and stays null until set; no method here
     * computes it from the other two, and toString omits it.
     */
    private Integer pageStart;


    /**
     * Returns 1 until a caller sets another page; a null passed to the setter is stored as is.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns 10 rows per page until changed.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getRankGroupId() {
        return rankGroupId;
    }

    public void setRankGroupId(Long rankGroupId) {
        this.rankGroupId = rankGroupId;
    }

    public Long getRankConfigId() {
        return rankConfigId;
    }

    public void setRankConfigId(Long rankConfigId) {
        this.rankConfigId = rankConfigId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Following the field's rule, 1 marks the group used when the client sends no rankGroupId; any
     * other value is stored as given.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this rule's
     * validity window.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * The same sharing as getStartTime applies to the end of the window.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getRankGroupCode() {
        return rankGroupCode;
    }

    public void setRankGroupCode(String rankGroupCode) {
        this.rankGroupCode = rankGroupCode;
    }

    public String getRankGroupName() {
        return rankGroupName;
    }

    public void setRankGroupName(String rankGroupName) {
        this.rankGroupName = rankGroupName;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * 0 means not yet in effect and 1 immediately in effect, kept separate from isAvailable, which
     * marks validity.
     */
    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    /**
     * Human-readable summary of the ordering; it is stored as given and is never parsed or built
     * from ruleValueList in this class.
     */
    public String getRankValueStr() {
        return rankValueStr;
    }

    public void setRankValueStr(String rankValueStr) {
        this.rankValueStr = rankValueStr;
    }

    public List<RangeRankRule> getRuleValueList() {
        return ruleValueList;
    }

    public void setRuleValueList(List<RangeRankRule> ruleValueList) {
        this.ruleValueList = ruleValueList;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String toString() {
        // Lists every field except serialVersionUID and pageStart, with string fields in single
        // quotes and ruleValueList rendered through its own toString.
        return "OrderingRule{" +
                "rankGroupId=" + rankGroupId +
                ", rankConfigId=" + rankConfigId +
                ", relationId=" + relationId +
                ", sortValue=" + sortValue +
                ", merchantId=" + merchantId +
                ", companyId=" + companyId +
                ", isDefault=" + isDefault +
                ", note='" + note + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", rankGroupCode='" + rankGroupCode + '\'' +
                ", rankGroupName='" + rankGroupName + '\'' +
                ", isAvailable=" + isAvailable +
                ", style=" + style +
                ", rankCode='" + rankCode + '\'' +
                ", rankName='" + rankName + '\'' +
                ", rankValueStr='" + rankValueStr + '\'' +
                ", ruleValueList=" + ruleValueList +
                ", isDeleted=" + isDeleted +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }
}
