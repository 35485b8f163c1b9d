/*
 * Caches distribution statuses per company: a merchant-level status by merchant id and a
 * product-level status by mp id, each loaded through DistributionMapper. A full reload builds a
 * new DistributionCacheContext and stores it under the company id. A partial reload for a list of
 * mp ids merges the fresh statuses into the company's existing context instead. The two query
 * methods read only this cache and return null when the company has no context or the id has no
 * entry.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.agent.DistributionMapper;
import com.calvatro.search.whale.data.model.Distribution;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.DistributionService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("distributionService")
public class DistributionServiceImpl extends AbstractCompanyDBService implements DistributionService {

    private static Logger log = LoggerFactory.getLogger(DistributionServiceImpl.class);

    @Autowired
    private DistributionMapper distributionMapper;

    private static final String DELIMITER = "_";

    /**
     * Keyed by company id and static, so every instance shares the same cache. Each company's
     * context is swapped or mutated independently.
     */
    private static Map<Long, DistributionCacheContext> distributionCacheContexts = new ConcurrentHashMap<>();

    @Override
    protected void tryReload(Long companyId) throws Exception {
        // A full reload fills a new context and replaces the old one only afterwards, so readers
        // keep the previous data until then, and keep it when a query fails.
        DistributionCacheContext distributionCacheContext = new DistributionCacheContext();
        reloadMerchantDistribution(distributionCacheContext, companyId);
        // Passing null ids selects the all-products query, and the result fills the fresh
        // context's still-empty map.
        reloadMpDistributionStatus(distributionCacheContext, null, companyId);
        distributionCacheContexts.put(companyId, distributionCacheContext);
    }

    @Override
    protected void tryReload(List<Long> ids, Long companyId) throws Exception {
        // A partial reload does not touch merchant statuses. For a company with no context yet, an
        // empty context is stored first, so its merchant map stays empty until a full reload runs.
        DistributionCacheContext distributionCacheContext = distributionCacheContexts.get(companyId);
        if(null == distributionCacheContext) {
            distributionCacheContext = new DistributionCacheContext();
            distributionCacheContexts.put(companyId, distributionCacheContext);
        }
        reloadMpDistributionStatus(distributionCacheContext, ids, companyId);
    }

    /**
     * 加载商家分销状态
     */
    private void reloadMerchantDistribution(DistributionCacheContext distributionCacheContext, Long companyId) throws Exception {
        try {
            List<Distribution> distributionList = distributionMapper.queryAllMerchantDistribution(companyId);
            HashMap<Long, Integer> tempMerchantDistributionMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(distributionList)) {
                for (Distribution distribution : distributionList) {
                    Long merchantId = distribution.getMerchantId();
                    Integer status = distribution.getStatus();
                    // If the query returns a merchant more than once, the later row's status wins.
                    tempMerchantDistributionMap.put(merchantId, status);
                }
            }
            distributionCacheContext.merchantDistributionMap = tempMerchantDistributionMap;
        } catch (Exception e) {
            log.error("reloadMerchantDistribution error: {}", e.getMessage());
            throw e;
        }
    }

    /**
     * 加载商品（MP维度）分销状态
     */
    private void reloadMpDistributionStatus(DistributionCacheContext distributionCacheContext, List<Long> mpIds, Long companyId) throws Exception {
        try {
            List<Distribution> distributionList = null;
            // A null or empty id list falls back to loading every product status of the company.
            if(CollectionUtils.isNotEmpty(mpIds)) {
                distributionList = distributionMapper.queryDistributionByMpIds(mpIds, companyId);
            }
            else{
                distributionList = distributionMapper.queryMpDistributionStatus(companyId);
            }

            HashMap<Long, Integer> tempMpDistributionStatusMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(distributionList)) {
                for (Distribution distribution : distributionList) {
                    Long mpId = distribution.getMpId();
                    Integer status = distribution.getStatus();
                    tempMpDistributionStatusMap.put(mpId, status);
                }
                // Statuses are merged rather than replaced. Ids not in the result keep their
                // previous status, and an empty result changes nothing.
                distributionCacheContext.mpDistributionStatusMap.putAll(tempMpDistributionStatusMap);
            }
        } catch (Exception e) {
            // Errors are logged and passed on, leaving the cache unchanged.
            log.error("reloadMpDistributionStatus error: {}", e.getMessage());
            throw e;
        }
    }


    @Override
    public Integer queryMerchantDistributionStatus(Long merchantId, Long companyId) {
        DistributionCacheContext distributionCacheContext = distributionCacheContexts.get(companyId);
        if(null != distributionCacheContext) {
            // Returns null both for an unknown company and for a merchant without a row.
            return distributionCacheContext.merchantDistributionMap.get(merchantId);
        }
        return null;
    }

    @Override
    public Integer queryMpDistributionStatus(Long mpId, Long companyId) {
        DistributionCacheContext distributionCacheContext = distributionCacheContexts.get(companyId);
        if(null != distributionCacheContext) {
            return distributionCacheContext.mpDistributionStatusMap.get(mpId);
        }
        return null;
    }

    /**
     * Holds one company's status maps. Both start empty, so lookups on a new context return null
     * and never fail.
     */
    private static class DistributionCacheContext{
        Map<Long, Integer> merchantDistributionMap = new HashMap<>();
        Map<Long, Integer> mpDistributionStatusMap = new HashMap<>();
    }
}
