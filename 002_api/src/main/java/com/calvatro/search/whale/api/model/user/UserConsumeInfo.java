/*
 * Holds one user's consumption figures: the user id, values for the most recent trade, running
 * totals, Integer/Double pairs for five named periods, and a company id. Every field is a boxed
 * type, so null stands for a value never set, distinct from zero. Instances go into
 * UserConsumeInfoResponse's map keyed by user id.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

public class UserConsumeInfo implements Serializable {

    /**
     * Matches the key callers use in UserConsumeInfoResponse's map only by convention; nothing
     * here checks that the two agree.
     */
    private Long userId;
    /**
     * Kept as a String, so no date format is checked or parsed; any sorting or comparing on it is
     * textual, where "2" sorts after "10".
     */
    private String recentTradeTime;
    private Double recentTradeMon;
    /**
     * Integer, unlike the Long totalTraMpNum, so it holds values only up to 2147483647.
     */
    private Integer recentTradeMpNum;
    private Integer totalTraCou;
    private Double totalTraMon;
    /**
     * Stored on its own: nothing here derives it from totalTraMon and totalTraCou. For example,
     * with totalTraCou 3, calling setTotalTraMon(300.0) leaves this field at whatever value was
     * last set.
     */
    private Double totalAvgMon;
    private Long totalTraMpNum;
    /**
     * Store id and store name are set separately, and the class does not keep them consistent with
     * each other.
     */
    private Long recentTradeStoreId;
    private String recentTradeStoreName;

    /**
     * Each period from here on, OneWeek through OneYear, pairs an Integer field with a Double
     * field. The class enforces no relation between periods, so a OneWeek value may exceed a
     * OneMon value if a caller sets it so.
     */
    private Integer recOneWeekTraCou;
    private Double recOneWeekTraMon;
    private Integer recOneMonTraCou;
    private Double recOneMonTraMon;
    private Integer recThrMonTraCou;
    private Double recThrMonTraMon;
    private Integer recSixMonTraCou;
    private Double recSixMonTraMon;
    private Integer recOneYearTraCou;
    private Double recOneYearTraMon;

    /**
     * Boxed Long like userId; null when the source supplied no company.
     */
    private Long companyId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRecentTradeTime() {
        return recentTradeTime;
    }

    public void setRecentTradeTime(String recentTradeTime) {
        this.recentTradeTime = recentTradeTime;
    }

    public Double getRecentTradeMon() {
        return recentTradeMon;
    }

    public void setRecentTradeMon(Double recentTradeMon) {
        this.recentTradeMon = recentTradeMon;
    }

    public Integer getRecentTradeMpNum() {
        return recentTradeMpNum;
    }

    public void setRecentTradeMpNum(Integer recentTradeMpNum) {
        this.recentTradeMpNum = recentTradeMpNum;
    }

    /**
     * Returns the boxed value as stored; assigning a null result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getTotalTraCou() {
        return totalTraCou;
    }

    public void setTotalTraCou(Integer totalTraCou) {
        this.totalTraCou = totalTraCou;
    }

    public Double getTotalTraMon() {
        return totalTraMon;
    }

    public void setTotalTraMon(Double totalTraMon) {
        this.totalTraMon = totalTraMon;
    }

    public Double getTotalAvgMon() {
        return totalAvgMon;
    }

    public void setTotalAvgMon(Double totalAvgMon) {
        this.totalAvgMon = totalAvgMon;
    }

    public Long getTotalTraMpNum() {
        return totalTraMpNum;
    }

    public void setTotalTraMpNum(Long totalTraMpNum) {
        this.totalTraMpNum = totalTraMpNum;
    }

    public Long getRecentTradeStoreId() {
        return recentTradeStoreId;
    }

    public void setRecentTradeStoreId(Long recentTradeStoreId) {
        this.recentTradeStoreId = recentTradeStoreId;
    }

    public String getRecentTradeStoreName() {
        return recentTradeStoreName;
    }

    public void setRecentTradeStoreName(String recentTradeStoreName) {
        this.recentTradeStoreName = recentTradeStoreName;
    }

    public Integer getRecOneWeekTraCou() {
        return recOneWeekTraCou;
    }

    public void setRecOneWeekTraCou(Integer recOneWeekTraCou) {
        this.recOneWeekTraCou = recOneWeekTraCou;
    }

    public Double getRecOneWeekTraMon() {
        return recOneWeekTraMon;
    }

    public void setRecOneWeekTraMon(Double recOneWeekTraMon) {
        this.recOneWeekTraMon = recOneWeekTraMon;
    }

    public Integer getRecOneMonTraCou() {
        return recOneMonTraCou;
    }

    public void setRecOneMonTraCou(Integer recOneMonTraCou) {
        this.recOneMonTraCou = recOneMonTraCou;
    }

    public Double getRecOneMonTraMon() {
        return recOneMonTraMon;
    }

    public void setRecOneMonTraMon(Double recOneMonTraMon) {
        this.recOneMonTraMon = recOneMonTraMon;
    }

    public Integer getRecThrMonTraCou() {
        return recThrMonTraCou;
    }

    public void setRecThrMonTraCou(Integer recThrMonTraCou) {
        this.recThrMonTraCou = recThrMonTraCou;
    }

    public Double getRecThrMonTraMon() {
        return recThrMonTraMon;
    }

    public void setRecThrMonTraMon(Double recThrMonTraMon) {
        this.recThrMonTraMon = recThrMonTraMon;
    }

    public Integer getRecSixMonTraCou() {
        return recSixMonTraCou;
    }

    public void setRecSixMonTraCou(Integer recSixMonTraCou) {
        this.recSixMonTraCou = recSixMonTraCou;
    }

    public Double getRecSixMonTraMon() {
        return recSixMonTraMon;
    }

    public void setRecSixMonTraMon(Double recSixMonTraMon) {
        this.recSixMonTraMon = recSixMonTraMon;
    }

    public Integer getRecOneYearTraCou() {
        return recOneYearTraCou;
    }

    public void setRecOneYearTraCou(Integer recOneYearTraCou) {
        this.recOneYearTraCou = recOneYearTraCou;
    }

    public Double getRecOneYearTraMon() {
        return recOneYearTraMon;
    }

    public void setRecOneYearTraMon(Double recOneYearTraMon) {
        this.recOneYearTraMon = recOneYearTraMon;
    }


    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
