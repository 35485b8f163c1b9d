/*
 * Answers relevance lookups from the in-memory keyword map that RelLoadUtil holds, filtering each
 * keyword's entries by company and relevance type. setRelLoadUtil must be called before any query.
 */
package com.calvatro.search.backend.api.service;

import com.calvatro.search.backend.api.common.RelevanceConstants;
import com.calvatro.search.backend.api.util.RelLoadUtil;
import com.calvatro.search.backend.model.Relevance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelQueryServiceClient implements RelQueryService{

    private RelLoadUtil relLoadUtil;

    /**
     * 查询关联品类
     * @param keyword 关键字
     * @param companyId 公司Id
     * @return
     */
    @Override
    public List<Relevance> getRelevanceListForCate(String keyword, int companyId) {
        // Category lookups pass relevance type 1.
        return getRelevanceListByRelType(keyword, companyId, RelevanceConstants.CATEGORY_RELEVANCE);
    }

    /**
     * 关联品类方法
     * @param keyword 关键字
     * @param companyId 公司Id
     * @param relType 正相关性类型
     * @return
     */
    private List getRelevanceListByRelType(String keyword, int companyId, int relType) {
        // The map is read once per call, so a reload that happens during the loop does not affect
        // this result.
        Map<String, List<Relevance>> relMap = this.relLoadUtil.getRelevanceMap();
        List<Relevance> resList = new ArrayList<>();
        // A null map or an unknown keyword gives a new empty list, never null.
        if (relMap == null) {
            return resList;
        } else {
            List originList = (List) relMap.get(keyword);
            if (originList == null) {
                return resList;
            } else {
                Iterator iter = originList.iterator();

                while (iter.hasNext()) {
                    Relevance r = (Relevance) iter.next();
                    // Both values are boxed for equals, so the comparison is by value. For
                    // example, with companyId 1 and entries (company 1, type 1), (company 2, type
                    // 1) and (company 1, type 3), only the first is kept.
                    if (r.getCompanyId().equals(companyId) && r.getRelType().equals(relType)) {
                        resList.add(r);
                    }
                }

                return resList;
            }
        }
    }

    public RelLoadUtil getRelLoadUtil() {
        return relLoadUtil;
    }

    public void setRelLoadUtil(RelLoadUtil relLoadUtil) {
        this.relLoadUtil = relLoadUtil;
    }
}
