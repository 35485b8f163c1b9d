/*
 * Maintains rank groups, meaning their status, their channel assignments and the rule relations
 * attached to them, all through OrderingRuleMapper. When a group's isAvailable is 0 before a
 * status change, or 1 before its channels are saved, getConflictChannelCodes is queried first. If
 * it returns codes, the write is refused and the matching channel names, found through
 * SysChannelService, come back as a comma-separated string. saveRankGroup writes the group, then
 * its channels, then its rules, and each rule becomes a RankGroupConfigRelation whose value list
 * is stored as JSON.
 */
package com.calvatro.search.backend.business.write.manage.impl;

import com.google.gson.Gson;
import com.calvatro.search.backend.business.mapper.search.OrderingRuleMapper;
import com.calvatro.search.backend.business.read.service.SysChannelService;
import com.calvatro.search.backend.business.write.manage.OrderingRuleWriteManage;
import com.calvatro.search.backend.model.SysChannel;
import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.rank.RangeRankRule;
import com.calvatro.search.backend.model.rank.RankGroup;
import com.calvatro.search.backend.model.rank.RankGroupConfigRelation;
import com.calvatro.search.backend.model.vo.RankGroupVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrderingRuleWriteManageImpl implements OrderingRuleWriteManage {
    @Autowired
    private SysChannelService sysChannelService;
    @Autowired
    private OrderingRuleMapper orderingRuleMapper;

    /**
     * Gson is thread-safe, so one static instance serves every call that turns a rule value list
     * into the rankConfig string.
     */
    static Gson gson = new Gson();

    @Override
    public Object changeGroupStatus(Long id, Long companyId) throws Exception {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("companyId", companyId);
        RankGroup rankGroup = orderingRuleMapper.getRankGroupById(param);
        // Only a group whose isAvailable is 0 is checked for conflicts, using the channels
        // currently stored for it. A group at any other value goes straight to the status update.
        if (rankGroup.getIsAvailable() == 0) {
            Map<String, Object> result = new HashMap<>();
            result.put("id", rankGroup.getId());
            result.put("companyId", companyId);
            List<String> channelCodes = orderingRuleMapper.queryRankGroupChannels(result);

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("rankGroupId", id);
            resultMap.put("channelList", channelCodes);
            resultMap.put("companyId", companyId);
            List<String> conflictChannelCodes = orderingRuleMapper.getConflictChannelCodes(resultMap);
            if (conflictChannelCodes != null && conflictChannelCodes.size() > 0) {
                Map<String, SysChannel> sysChannelMap = sysChannelService.reloadChannel(companyId);
                StringBuilder sb = new StringBuilder();
                for (String conflictChannelCode : conflictChannelCodes) {
                    // Codes with no channel for this company are skipped, so commas appear only
                    // between found names: codes [A,X,B] with X unknown give "nameA,nameB". If no
                    // code is found the returned string is empty, and the status update is still
                    // skipped.
                    SysChannel sysChannel = sysChannelMap.get(conflictChannelCode);
                    if (sysChannel == null) {
                        continue;
                    }
                    if (sb.length() != 0) {
                        sb.append(",");
                    }
                    sb.append(sysChannel.getChannelName());
                }
                return sb.toString();
            }
        }

        // Reached when there is no conflict or the group's isAvailable was not 0.
        int updateNum = orderingRuleMapper.changeGroupStatus(id);
        if (updateNum > 0) {
            return true;
        }

        return false;
    }


    @Override
    public Object saveRankGroup(RankGroupVO rankGroupVO) throws Exception {
        if (rankGroupVO.getChannelList() != null && rankGroupVO.getChannelList().size() > 0) {
            List<String> addChannelCodeList = new ArrayList<>();
            for (SysChannel channel : rankGroupVO.getChannelList()) {
                addChannelCodeList.add(channel.getChannelCode());
            }

            // A null id means a new group, inserted here. Every later step reads the id from
            // rankGroupVO, so they depend on it being set on the VO after this insert.
            if (rankGroupVO.getId() == null) {
                orderingRuleMapper.saveRankGroup(rankGroupVO);
            } else {
                Map<String, Object> param = new HashMap<>();
                param.put("id", rankGroupVO.getId());
                param.put("companyId", rankGroupVO.getCompanyId());
                RankGroup originRankGroup = orderingRuleMapper.getRankGroupById(param);
                // An existing group is checked for conflicts only when isAvailable is 1, and the
                // check uses the requested channel codes rather than the stored ones. New groups
                // are never checked here.
                if (originRankGroup.getIsAvailable() == 1) {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("rankGroupId", rankGroupVO.getId());
                    resultMap.put("channelList", addChannelCodeList);
                    resultMap.put("companyId", rankGroupVO.getCompanyId());
                    List<String> conflictChannelCodes = orderingRuleMapper.getConflictChannelCodes(resultMap);
                    if (conflictChannelCodes != null && conflictChannelCodes.size() > 0) {
                        Map<String, SysChannel> sysChannelMap = sysChannelService.reloadChannel(rankGroupVO.getCompanyId());
                        StringBuilder sb = new StringBuilder();
                        for (String conflictChannelCode : conflictChannelCodes) {
                            SysChannel sysChannel = sysChannelMap.get(conflictChannelCode);
                            if (sysChannel == null) {
                                continue;
                            }
                            if (sb.length() != 0) {
                                sb.append(",");
                            }
                            sb.append(sysChannel.getChannelName());
                        }
                        return sb.toString();
                    }
                }
            }
            // Runs for both new and existing groups, once any conflict check has passed.
            orderingRuleMapper.saveRankGroupName(rankGroupVO);

            if (rankGroupVO.getChannelList() != null && rankGroupVO.getChannelList().size() > 0) {
                Map<String, Object> result = new HashMap<>();
                result.put("id", rankGroupVO.getId());
                result.put("companyId", rankGroupVO.getCompanyId());
                // Syncs stored channels to the requested list: requested codes that are not stored
                // get inserted, and stored codes that were not requested get deleted. For example,
                // stored [A,B] and requested [B,C] inserts C, deletes A and leaves B untouched.
                List<String> channelCodeList = orderingRuleMapper.queryRankGroupChannels(result);
                for (String channelCode : addChannelCodeList) {
                    if (!channelCodeList.contains(channelCode)) {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("rankGroupId", rankGroupVO.getId());
                        paramMap.put("channelCode", channelCode);
                        paramMap.put("companyId", rankGroupVO.getCompanyId());
                        orderingRuleMapper.saveRankGroupChannelCode(paramMap);
                    }
                }
                for (String channelCode : channelCodeList) {
                    if (!addChannelCodeList.contains(channelCode)) {
                        Map<String, Object> resultParam = new HashMap<>();
                        resultParam.put("rankGroupId", rankGroupVO.getId());
                        resultParam.put("channelCode", channelCode);
                        resultParam.put("companyId", rankGroupVO.getCompanyId());
                        orderingRuleMapper.deleteRankGroupChannelCode(resultParam);
                    }
                }
            }
            // Rule relations are synced last, so an earlier conflict return leaves both channels
            // and rules unchanged.
            this.saveRankGroupConfigRelation(rankGroupVO.getId(), rankGroupVO.getOrderingRuleList(), rankGroupVO.getCompanyId());
            return rankGroupVO.getId();
        }
        return null;
    }

    @Override
    public void saveRankGroupConfigRelation(Long groupId, List<OrderingRule> orderingRuleList, Long companyId) throws Exception {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", groupId);
        param.put("companyId", companyId);
        List<OrderingRule> orderingRules = orderingRuleMapper.queryOrderRulesByGroupId(param);
        Map<Long, OrderingRule> orderingRulesMap = new HashMap<>();
        for (OrderingRule orderingRule : orderingRules) {
            orderingRulesMap.put(orderingRule.getRelationId(), orderingRule);
        }

        for (OrderingRule orderingRule : orderingRuleList) {
            // A rule that was never saved and is already marked deleted needs no write.
            if (orderingRule.getRelationId() == null && orderingRule.getIsDeleted() == 1) {
                continue;
            }

            if (orderingRulesMap.containsKey(orderingRule.getRelationId())) {
                orderingRulesMap.remove(orderingRule.getRelationId());
            }
            RankGroupConfigRelation rankGroupConfigRelation = changeToRankGroupConfigRelation(groupId, orderingRule, companyId);

            // An existing relation is updated even when isDeleted is 1, because
            // changeToRankGroupConfigRelation copies that flag onto the relation.
            if (orderingRule.getRelationId() != null) {
                updateOrderingRule(rankGroupConfigRelation);
            }

            if (orderingRule.getRelationId() == null && orderingRule.getIsDeleted() == 0) {
                saveOrderingRule(rankGroupConfigRelation);
            }
        }

        // Whatever remains was stored but absent from the incoming list.
        for (Map.Entry<Long, OrderingRule> entry : orderingRulesMap.entrySet()) {
            OrderingRule value = entry.getValue();
            deleteOrderingRule(value);
        }
    }

    private void deleteOrderingRule(OrderingRule value) {
        orderingRuleMapper.deleteRankGroupConfigRelation(value);
    }

    private void saveOrderingRule(RankGroupConfigRelation rankGroupConfigRelation) throws Exception {
        orderingRuleMapper.saveRankGroupConfigRelation(rankGroupConfigRelation);
    }

    private void updateOrderingRule(RankGroupConfigRelation rankGroupConfigRelation) throws Exception {
        orderingRuleMapper.updateRankGroupConfigRelation(rankGroupConfigRelation);
    }

    /**
     * Copies a rule into a relation row for the given group and company, storing a null merchantId
     * as -1. For style 3, each range's from and to are divided by 100 before the list becomes
     * JSON, so from 25 and to 80 become 0.25 and 0.8. Other styles are serialized unchanged.
     */
    private RankGroupConfigRelation changeToRankGroupConfigRelation(Long groupId, OrderingRule orderingRule, Long companyId) throws Exception {
        RankGroupConfigRelation result = new RankGroupConfigRelation();
        result.setId(orderingRule.getRelationId());
        result.setIsDeleted(orderingRule.getIsDeleted());
        result.setRankGroupId(groupId);
        result.setRankConfigId(orderingRule.getRankConfigId());
        result.setCompanyId(companyId);
        if (null != (orderingRule.getMerchantId())) {
            result.setMerchantId(orderingRule.getMerchantId());
            result.setMerchantId(orderingRule.getMerchantId());
        } else {
            //平台设置-1
            result.setMerchantId(-1L);
            result.setMerchantId(-1L);
        }

        List<RangeRankRule> ruleValueList = orderingRule.getRuleValueList();
        if (orderingRule.getStyle() == 3) {
            for (RangeRankRule rangeRankRule : ruleValueList) {
                Double from = rangeRankRule.getFrom();
                Double to = rangeRankRule.getTo();
                rangeRankRule.setFrom(from / 100);
                rangeRankRule.setTo(to / 100);
            }
        }
        String rankValueStr = gson.toJson(ruleValueList);
        result.setRankConfig(rankValueStr);
        result.setNote(orderingRule.getNote());

        result.setStartTime(orderingRule.getStartTime());
        result.setEndTime(orderingRule.getEndTime());

        return result;

    }

}
