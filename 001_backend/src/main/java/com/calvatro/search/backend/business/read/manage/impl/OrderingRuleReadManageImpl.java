/*
 * Spring component that reads ordering rules and rank groups through OrderingRuleMapper and builds
 * RankGroupVO views of the groups. For each group it asks the mapper for the group's channel
 * codes, scoped by group id and company id. It then resolves each code to a SysChannel through
 * SysChannelService and drops codes that resolve to null. Rule lists are paged by deriving a start
 * row from the page number and size.
 */
package com.calvatro.search.backend.business.read.manage.impl;

import com.calvatro.search.backend.business.mapper.search.OrderingRuleMapper;
import com.calvatro.search.backend.business.read.manage.OrderingRuleReadManage;
import com.calvatro.search.backend.business.read.service.SysChannelService;
import com.calvatro.search.backend.model.SysChannel;
import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.rank.OrderingRuleEditInputDTO;
import com.calvatro.search.backend.model.rank.RankGroup;
import com.calvatro.search.backend.model.vo.RankGroupVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrderingRuleReadManageImpl implements OrderingRuleReadManage {

    static Logger LOG = LoggerFactory.getLogger(OrderingRuleReadManageImpl.class);

    @Autowired
    private SysChannelService sysChannelService;
    @Autowired
    private OrderingRuleMapper orderingRuleMapper;

    @Override
    public List<OrderingRule> getOrderingRuleList(OrderingRule orderingRule) throws Exception {

        // orderingRule must not be null. When both page number and size are set, the start row is
        // (pageNum - 1) * pageSize, so page 2 of size 10 starts at row 10; otherwise pageStart
        // keeps whatever it held.
        if (orderingRule.getPageNum() != null && orderingRule.getPageSize() != null) {
            orderingRule.setPageStart((orderingRule.getPageNum() - 1) * orderingRule.getPageSize());

        }
        return orderingRuleMapper.getOrderingRuleList(orderingRule);
    }

    @Override
    public Integer countOrderingRuleNum(OrderingRule orderingRule) throws Exception {
        return orderingRuleMapper.countOrderingRuleNum(orderingRule);
    }

    @Override
    public Integer getOrderingRuleGroupTotalNum(OrderingRuleEditInputDTO inputDTO) throws Exception {
        return orderingRuleMapper.getOrderingRuleGroupTotalNum(inputDTO);
    }

    @Override
    public List<RankGroupVO> queryOrderingRankGroupList(OrderingRuleEditInputDTO inputDTO) throws Exception {
        List<RankGroupVO> resultList = new ArrayList<RankGroupVO>();
        // Each group costs one channel-code query plus one service lookup per code, so n groups
        // with c codes each make 1 + n + n*c calls in total.
        List<RankGroup> rankGroupList = orderingRuleMapper.queryOrderingRankGroupList(inputDTO);

        for (RankGroup rankGroup : rankGroupList) {
            RankGroupVO rankGroupVO = new RankGroupVO();
            rankGroupVO.setId(rankGroup.getId());
            rankGroupVO.setRankGroupName(rankGroup.getRankGroupName());
            rankGroupVO.setIsAvailable(rankGroup.getIsAvailable());
            // A fresh map per group carries the group id under "id" and the company id taken from
            // the input, the keys passed to queryRankGroupChannels.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("id", rankGroup.getId());
            param.put("companyId", inputDTO.getCompanyId());

            List<String> channelCodes = orderingRuleMapper.queryRankGroupChannels(param);
            List<SysChannel> channelList = new ArrayList<SysChannel>();
            for (String channelCode : channelCodes) {
                SysChannel channel = sysChannelService.getChannelNameByChannelCode(channelCode, inputDTO.getCompanyId());
                // Codes with no matching channel for this company are skipped, so the channel list
                // can be shorter than the code list, or empty.
                if (channel != null) {
                    channelList.add(channel);
                }
            }
            rankGroupVO.setChannelList(channelList);
            resultList.add(rankGroupVO);
        }
        return resultList;

    }

    @Override
    public RankGroupVO getRankGroupById(Long id,Long companyId) throws Exception {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        param.put("companyId", companyId);
        RankGroup rankGroup = orderingRuleMapper.getRankGroupById(param);
        // Returns null, not an empty view, when no group matches the id within the company.
        if (rankGroup == null) {
            return null;
        }
        // The channel query uses the id read back from the loaded group together with the caller's
        // company id.
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("id", rankGroup.getId());
        result.put("companyId", companyId);

        List<String> channelCodes = orderingRuleMapper.queryRankGroupChannels(result);
        RankGroupVO rankGroupVO = new RankGroupVO();
        rankGroupVO.setId(rankGroup.getId());
        rankGroupVO.setRankGroupName(rankGroup.getRankGroupName());
        rankGroupVO.setIsAvailable(rankGroup.getIsAvailable());
        List<SysChannel> channelList = new ArrayList<SysChannel>();
        rankGroupVO.setChannelList(channelList);
        for (String channelCode : channelCodes) {

            SysChannel channel = sysChannelService.getChannelNameByChannelCode(channelCode, companyId);
            if (channel != null) {
                rankGroupVO.getChannelList().add(channel);
            }
        }

        return rankGroupVO;
    }

	@Override
	public List<OrderingRule> getOrderingRuleByGroupId(Long groupId,Long companyId) throws Exception {
	    // The group id travels under the key "id", the same key used for group lookups above.
	    Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", groupId);
        param.put("companyId", companyId);
		return orderingRuleMapper.queryOrderRulesByGroupId(param);
	}
	
}
