/*
 * Finds which of a company's merchant products are combine products and loads the sub merchant
 * products of each. querySubMerchantProducts builds on queryCombineProductsByMpids, which filters
 * the company's full combine product list in memory.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.CombineProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.service.MerchantProductCombineService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Combine products (a bundle of sub merchant products, each with a count).
 */
@Service("merchantProductCombineService")
public class MerchantProductCombineServiceImpl implements MerchantProductCombineService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    /**
     * The sub merchant products of each combine product among mpIds.
     */
    @Override
    public Map<Long, List<MerchantProduct>> querySubMerchantProducts(List<Long> mpIds, Long companyId) throws Exception {
        Map<Long, List<MerchantProduct>> map = new HashMap<>();
        // A set, so a combine id that appears on several rows is queried only once; ids in mpIds
        // that are not combine products get no key in the result.
        Set<Long> combineIds = new HashSet<>();
        for (CombineProduct cp : queryCombineProductsByMpids(mpIds, companyId)) {
            combineIds.add(cp.getCombine_product_id());
        }
        for (Long combineId : combineIds) {
            // One mapper query per distinct combine id.
            map.put(combineId, merchantProductMapper.querySubMerchantProducts(combineId, companyId));
        }
        return map;
    }

    @Override
    public List<CombineProduct> queryCombineProductsByMpids(List<Long> mpIds, Long companyId) throws Exception {
        List<CombineProduct> list = new ArrayList<>();
        // A null or empty mpIds returns an empty list without querying.
        if (CollectionUtils.isNotEmpty(mpIds)) {
            Set<Long> ids = new HashSet<>(mpIds);
            // Loads all combine rows of the company and keeps those whose combine_product_id is in
            // the id set, which makes each row check a constant-time lookup.
            for (CombineProduct cp : merchantProductMapper.queryAllCombineProduct(companyId)) {
                if (ids.contains(cp.getCombine_product_id())) {
                    list.add(cp);
                }
            }
        }
        return list;
    }
}
