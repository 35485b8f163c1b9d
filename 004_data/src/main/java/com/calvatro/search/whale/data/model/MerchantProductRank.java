/*
 * Holds rank data for one mpId, companyId and version string, both as text and as a String-keyed
 * Double map.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.util.Map;

public class MerchantProductRank implements Serializable {

    private Long mpId;
    private Long companyId;
    private String version;
    /**
     * finalRankStr and finalRank are stored independently. Setting one never parses or rebuilds
     * the other, so they disagree unless a caller keeps both in step.
     */
    private String finalRankStr;
    private Map<String, Double> finalRank;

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFinalRankStr() {
        return finalRankStr;
    }

    public void setFinalRankStr(String finalRankStr) {
        this.finalRankStr = finalRankStr;
    }

    /**
     * Returns the stored map itself, so changes made through the result alter this object's
     * finalRank.
     */
    public Map<String, Double> getFinalRank() {
        return finalRank;
    }

    public void setFinalRank(Map<String, Double> finalRank) {
        this.finalRank = finalRank;
    }
}
