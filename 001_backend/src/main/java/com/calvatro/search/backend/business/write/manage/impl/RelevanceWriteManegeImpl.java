/*
 * Adds, deletes and updates keyword relevance rows through RelevanceMapper, screening the input
 * before any database call.
 */
package com.calvatro.search.backend.business.write.manage.impl;

import com.calvatro.search.backend.business.mapper.search.RelevanceMapper;
import com.calvatro.search.backend.business.write.manage.RelevanceWriteManege;
import com.calvatro.search.backend.model.Relevance;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RelevanceWriteManegeImpl implements RelevanceWriteManege {

    @Autowired
    private RelevanceMapper relevanceMapper;

    @Override
    public int addRelevances(Relevance relevance) throws Exception {
        if (relevance == null) {
            return 0;
        }
        Map<String, Object> relevanceMap = new HashMap<String, Object>();
        relevanceMap.put("keyword", relevance.getKeyword());
        relevanceMap.put("relObjectId", relevance.getRelObjectId());
        relevanceMap.put("companyId", relevance.getCompanyId());
        relevanceMap.put("relType", relevance.getRelType());
        // The existence check sends keyword, relObjectId, companyId and relType. Any nonzero count
        // returns 1 and skips the insert.
        if (relevanceMapper.isRelevanceExist(relevanceMap) != 0) {
            return 1;
        }
        relevanceMapper.addRelevance(relevance);
        return 2;

    }

    @Override
    public void deleteRelevance(int relevanceId) throws Exception {
        // Ids of zero or below are ignored without error.
        if (relevanceId <= 0) {
            return;
        }
        relevanceMapper.deleteRelevance(relevanceId);
    }


    @Override
    public void updateRelevance(int relevanceId, float relIndex) throws Exception {
        // relIndex must lie between 0 and 1 inclusive. A value such as 1.2 or -0.1 returns
        // silently, while exactly 0 or 1 is written.
        if (relIndex < 0 || relIndex > 1) {
            return;
        }
        Map map = new HashMap<>();
        map.put("relevanceId", relevanceId);
        map.put("relIndex", relIndex);
        relevanceMapper.updateRelevance(map);
    }

}
