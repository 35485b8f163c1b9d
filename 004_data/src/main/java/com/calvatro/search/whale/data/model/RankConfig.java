/*
 * Carries one rank configuration keyed by company id, merchant id, channel code and rank group
 * code, with an Integer isDefault flag and the list of RangeRankRule entries it applies. Nothing
 * here validates the keys or the list, and the getters hand back the stored references as they
 * are.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.util.List;

public class RankConfig implements Serializable {

    private Long companyId;
    private Long merchantId;
    private String channelCode;
    private String rankGroupCode;
    private Integer isDefault;
    /**
     * Null until set, since it has no initializer. A range rule in this list matches with min
     * inclusive and max exclusive: with min 10 and max 20, inRange(10) is true and inRange(20) is
     * false.
     */
    private List<RangeRankRule> ruleValueList;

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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRankGroupCode() {
        return rankGroupCode;
    }

    public void setRankGroupCode(String rankGroupCode) {
        this.rankGroupCode = rankGroupCode;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public List<RangeRankRule> getRuleValueList() {
        return ruleValueList;
    }

    public void setRuleValueList(List<RangeRankRule> ruleValueList) {
        this.ruleValueList = ruleValueList;
    }
}
