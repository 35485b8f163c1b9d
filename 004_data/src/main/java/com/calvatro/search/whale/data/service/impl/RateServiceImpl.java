/*
 * Reads merchant product ratings through RateMapper, either keyed one per product id or as the
 * mapper's list of visible rates. Both methods return an empty result for a null or empty id list
 * without a query.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.front.RateMapper;
import com.calvatro.search.whale.data.model.Rate;
import com.calvatro.search.whale.data.service.RateService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is capitalised, unlike the other services here, so lookups by name must use
 * exactly this spelling.
 */
@Service("RateService")
public class RateServiceImpl implements RateService {

    @Autowired
    RateMapper rateMapper;

    /**
     * One Rate per merchant product: ratingCount ratings, rateFlag of them good.
     */
    @Override
    public Map<Long, Rate> getMerchantRateByIds(List<Long> productIds, Long companyId) throws Exception {
        Map<Long, Rate> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(productIds)) {
            for (Rate rate : rateMapper.queryMerchantRateByIds(productIds, companyId)) {
                // A later row for the same product replaces an earlier one.
                map.put(rate.getMpId(), rate);
            }
        }
        return map;
    }

    @Override
    public List<Rate> listMerchantProductRateVisibleByIds(List<Long> productIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(productIds)) {
            return new ArrayList<>();
        }
        return rateMapper.listMerchantProductRateVisibleByIds(productIds, companyId);
    }
}
