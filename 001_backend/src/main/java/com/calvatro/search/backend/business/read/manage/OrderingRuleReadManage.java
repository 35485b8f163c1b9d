/*
 * Read contract for ordering rules and the rank groups that hold them; list queries come paired
 * with total counts, and lookups by id are scoped to a company through the companyId argument.
 */
package com.calvatro.search.backend.business.read.manage;

import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.rank.OrderingRuleEditInputDTO;
import com.calvatro.search.backend.model.vo.RankGroupVO;

import java.util.List;

public interface OrderingRuleReadManage {

    public List<OrderingRule> getOrderingRuleList(OrderingRule orderingRule) throws Exception;

    public Integer countOrderingRuleNum(OrderingRule orderingRule) throws Exception;

    public Integer getOrderingRuleGroupTotalNum(OrderingRuleEditInputDTO inputDTO) throws Exception;

    public List<RankGroupVO> queryOrderingRankGroupList(OrderingRuleEditInputDTO inputDTO) throws Exception;

    public RankGroupVO getRankGroupById(Long id, Long companyId) throws Exception;

	public List<OrderingRule> getOrderingRuleByGroupId(Long groupId, Long companyId) throws Exception;

}
