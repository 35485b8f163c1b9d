/*
 * Carries one user's summary in a search result: identity, mobile, a disease label, order totals
 * and the latest order time. UserSearchResponse and UserSearchDetailResponse return it in their
 * result lists. The fields are package-private and no accessor validates, so every field may be
 * null.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserDetailDTO implements Serializable {
    Long userId;
    String mobile;
    String diseaseLabel;
    Long orderTotalCount;
    /**
     * Total amount and orderPct use BigDecimal so that money-like values keep exact decimal
     * digits.
     */
    BigDecimal orderTotalAmount;
    BigDecimal orderPct;
    Long pastYearOrderCount;
    /**
     * Kept as text, and no date parsing or format check happens in this class.
     */
    String latestOrderTime;
    /**
     * Despite the name, this is a single String, not a List of JztMpDetail, and nothing here
     * converts between the two.
     */
    String mpDetailList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMpDetailList() {
        return mpDetailList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDiseaseLabel() {
        return diseaseLabel;
    }

    public void setDiseaseLabel(String diseaseLabel) {
        this.diseaseLabel = diseaseLabel;
    }

    public void setMpDetailList(String mpDetailList) {
        this.mpDetailList = mpDetailList;
    }

    public Long getOrderTotalCount() {
        return orderTotalCount;
    }

    public void setOrderTotalCount(Long orderTotalCount) {
        this.orderTotalCount = orderTotalCount;
    }

    public BigDecimal getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public BigDecimal getOrderPct() {
        return orderPct;
    }

    public void setOrderPct(BigDecimal orderPct) {
        this.orderPct = orderPct;
    }

    public Long getPastYearOrderCount() {
        return pastYearOrderCount;
    }

    public void setPastYearOrderCount(Long pastYearOrderCount) {
        this.pastYearOrderCount = pastYearOrderCount;
    }

    public String getLatestOrderTime() {
        return latestOrderTime;
    }

    public void setLatestOrderTime(String latestOrderTime) {
        this.latestOrderTime = latestOrderTime;
    }
}
