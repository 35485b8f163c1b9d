/*
 * Holds a rank score as a Double together with the group code, company id and merchant id it
 * belongs to. It can be filled through the four-argument constructor or field by field through the
 * setters.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

/**
 * One rank score of a merchant product under a rank group, company and merchant.
 */
public class RankValue implements Serializable {

    private String groupCode;
    private Long companyId;
    private Long merchantId;
    private Double rank;

    /**
     * Leaves all four fields null until the setters run.
     */
    public RankValue() {
    }

    /**
     * Stores the arguments as given, with no null check and no range check on rank.
     */
    public RankValue(String groupCode, Long companyId, Long merchantId, Double rank) {
        this.groupCode = groupCode;
        this.companyId = companyId;
        this.merchantId = merchantId;
        this.rank = rank;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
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

    public Double getRank() {
        return rank;
    }

    public void setRank(Double rank) {
        this.rank = rank;
    }
}
