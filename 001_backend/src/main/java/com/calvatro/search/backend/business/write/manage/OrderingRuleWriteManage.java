/*
 * Declares writes for rank groups: changing a group's status, saving a group with its channels,
 * and syncing the group's rule relations.
 */
package com.calvatro.search.backend.business.write.manage;

import com.calvatro.search.backend.model.rank.OrderingRule;
import com.calvatro.search.backend.model.vo.RankGroupVO;

import java.util.List;

public interface OrderingRuleWriteManage {
    Object changeGroupStatus(Long id, Long companyId) throws Exception;

    Object saveRankGroup(RankGroupVO rankGroupVO) throws Exception;

    void saveRankGroupConfigRelation(Long groupId, List<OrderingRule> orderingRuleList, Long companyId) throws Exception;
}
