/*
 * Joins one rank group to one ordering rule from backend_rank_config and stores the group's own
 * values for that rule. In the test the config holds score 1 while the group saves score 5, and
 * the group's rule reports 5. So rankConfig here stands apart from the config's own values.
 */
package com.calvatro.search.backend.model.rank;

import java.util.Date;

/**
 * An ordering rule bound to a rank group, with the rule values as JSON in rankConfig.
 */
public class RankGroupConfigRelation {

    private Long id;
    /**
     * Deletion flag; the test saves its rules with 0.
     */
    private Integer isDeleted;
    private Long rankGroupId;
    /**
     * Id of the row in backend_rank_config, as returned by channelsAndRule in the test.
     */
    private Long rankConfigId;
    private Long companyId;
    private Long merchantId;
    private String rankConfig;
    private String note;
    private Date startTime;
    private Date endTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getRankConfig() {
        return rankConfig;
    }

    public void setRankConfig(String rankConfig) {
        this.rankConfig = rankConfig;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
