/*
 * Serializable view of a rank group: its id and name, availability flag and company id, together
 * with the channels it applies to and the ordering rules it contains. Only accessors exist, so the
 * lists are stored and returned as the very objects passed in, without copying.
 */
package com.calvatro.search.backend.model.vo;

import com.calvatro.search.backend.model.SysChannel;
import com.calvatro.search.backend.model.rank.OrderingRule;

import java.io.Serializable;
import java.util.List;

public class RankGroupVO implements Serializable {

    /**
     * 规则组群ID
     */
    private Long id;
    /**
     * 规则组群名称
     */
    private String rankGroupName;
    /**
     * 用于传递渠道ID集合
     */
    private List<SysChannel> channelList;

    private Integer isAvailable;

    private Long companyId;

    /**
     * Rules belonging to this group; each OrderingRule also carries its own rankGroupId, and
     * nothing here checks that it matches id.
     */
    private List<OrderingRule> orderingRuleList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRankGroupName() {
        return rankGroupName;
    }

    public void setRankGroupName(String rankGroupName) {
        this.rankGroupName = rankGroupName;
    }

    public List<SysChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<SysChannel> channelList) {
        this.channelList = channelList;
    }


    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<OrderingRule> getOrderingRuleList() {
        return orderingRuleList;
    }

    public void setOrderingRuleList(List<OrderingRule> orderingRuleList) {
        this.orderingRuleList = orderingRuleList;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
