/*
 * Declares database operations for ranking rules and rank groups. These cover counting and paging
 * groups, reading a group with its channels and rules, finding conflicting channel codes, and
 * saving, updating or removing groups, their channel codes and their config relations.
 */
package com.calvatro.search.backend.business.mapper.search;

import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.rank.OrderingRuleEditInputDTO;
import com.calvatro.search.backend.model.rank.RankGroup;
import com.calvatro.search.backend.model.rank.RankGroupConfigRelation;
import com.calvatro.search.backend.model.vo.RankGroupVO;

import java.util.List;
import java.util.Map;

/**
 * 排序规则Mapper
 */
public interface OrderingRuleMapper {
    /**获取排序规则列表*/
    List<OrderingRule> getOrderingRuleList(OrderingRule orderingRule) throws Exception;

    /*
    * @Description 计算排序为1的排序规则个数
    * */
    Integer countOrderingRuleNum(OrderingRule orderingRule) throws Exception;

    /*
    * @Description 获取排序规则组的总数量
    * */
    Integer getOrderingRuleGroupTotalNum(OrderingRuleEditInputDTO orderingRuleEditInputDTO) throws Exception;

    /*
    * @Description 分页查询排序规则组
    * */
    List<RankGroup> queryOrderingRankGroupList(OrderingRuleEditInputDTO orderingRuleEditInputDTO) throws Exception;

    /*
    * @Description 查询排序规则组信息
    * */
    RankGroup getRankGroupById(Map<String,Object> paramMap) throws Exception;

    /**
     * Takes the same kind of parameter map as getRankGroupById and returns the group's channel
     * codes as strings.
     */
    List<String> queryRankGroupChannels(Map<String,Object> paramMap) throws Exception;
    /**根据排序组查询下排序规则*/
    List<OrderingRule> queryOrderRulesByGroupId(Map<String,Object> paramMap) throws Exception;
    /**冲突检测查询*/
    List<String> getConflictChannelCodes(Map<String,Object> paramMap) throws Exception;

    void saveRankGroupConfigRelation(RankGroupConfigRelation configRelation) throws Exception;

    void updateRankGroupConfigRelation(RankGroupConfigRelation configRelation) throws Exception;

    int changeGroupStatus(Long groupId) throws Exception;

    void saveRankGroupName(RankGroupVO rankGroupVO) throws Exception;

    /**
     * The insert and delete of channel codes both take untyped maps, so callers and the SQL
     * mapping must agree on the key names.
     */
    void saveRankGroupChannelCode(Map<String,Object> insertMap) throws Exception;

    void deleteRankGroupChannelCode(Map<String,Object> deleteMap) throws Exception;

    /**
     * Unlike saveRankGroupName, this save returns a Long value.
     */
    Long saveRankGroup(RankGroupVO rankGroupVO) throws Exception;

    /**
     * This is the only method here that declares no checked exception.
     */
    void deleteRankGroupConfigRelation(OrderingRule orderingRule);
}
