/*
 * Serializable recommendation result keyed by a product ID or a product string, with a company, a
 * score and a similar product ID. Each constructor fills a different subset, so which fields are
 * non-null depends on the constructor used.
 */
package com.calvatro.search.whale.data.model.recommend;

import java.io.Serializable;

public class BIRecommendResultInfo implements Serializable {

    private static final long serialVersionUID = 1921183964778836944L;

    private String mpStr;

    private Long mpId;

    private Long companyId;

    /**
     * Starts at 0.0, so results built without a score read 0.0 rather than null; the two-argument
     * Long constructor can still overwrite it with null.
     */
    private Double score = 0.0;

    /**
     * No constructor sets this; only setSimilarMpId fills it.
     */
    private Long similarMpId;

    /**
     * Leaves mpStr, companyId and similarMpId null.
     */
    public BIRecommendResultInfo(Long mpId){
        this.mpId = mpId;
    }

    /**
     * Leaves mpId null, so readers of this form use the string instead.
     */
    public BIRecommendResultInfo(String mpStr,Long companyId){
        this.mpStr = mpStr;
        this.companyId = companyId;
    }

    public BIRecommendResultInfo(Long mpId,Double score){
        this.mpId = mpId;
        this.score = score;
    }

    public String getMpStr() {
        return mpStr;
    }

    public void setMpStr(String mpStr) {
        this.mpStr = mpStr;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public Long getSimilarMpId() {
        return similarMpId;
    }

    public void setSimilarMpId(Long similarMpId) {
        this.similarMpId = similarMpId;
    }
}
