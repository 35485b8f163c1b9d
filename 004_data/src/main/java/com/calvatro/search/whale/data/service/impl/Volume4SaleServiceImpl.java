/*
 * Serves merchant product sales volumes for a company. Per-id and date-range volumes are read from
 * MerchantProductMapper on each call. The maximum volume for each time window is computed by
 * tryReload and held in memory per company, so getMaxRangeVolume4Sale depends on a reload having
 * run. A missing or zero maximum falls back to a default.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.common.ServiceConstants;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MerchantProductVolume4Sale;
import com.calvatro.search.whale.data.model.Volume4Sale;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.Volume4SaleService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("volume4SaleService")
public class Volume4SaleServiceImpl extends AbstractCompanyDBService implements Volume4SaleService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    /**
     * Maps a company id to a map from window key (a day count or "all") to the largest volume in
     * that window. Each reload replaces the company's whole inner map.
     */
    Map<Long, Map<String, Integer>> maxVolume4Sale = new ConcurrentHashMap<Long, Map<String, Integer>>();

    @Override
    public Map<Long, Long> getMerchantVolume4SaleByIds(List<Long> merchantProductIds, Long companyId) throws Exception {
        List<MerchantProductVolume4Sale> mpVolume4SaleList = merchantProductMapper.queryVolume4Sale(merchantProductIds,
                companyId);
        Map<Long, Long> mpVolume4SaleMap = new HashMap<Long, Long>();
        for (MerchantProductVolume4Sale MPVolume4Sale : mpVolume4SaleList) {
            // Ids with no mapper row are absent from the result. The volume passes through
            // intValue before being widened to long.
            mpVolume4SaleMap.put(MPVolume4Sale.getMerchant_product_id(), (long) MPVolume4Sale.getVolume4sales().intValue());
        }
        return mpVolume4SaleMap;
    }

    @Override
    public Map<Long, Volume4Sale> getMerchantVolume4SaleDetailByIds(List<Long> merchantProductIds, Long companyId) throws Exception {
        Map<Long, Volume4Sale> resultMap = new HashMap<Long, Volume4Sale>();
        List<MerchantProductVolume4Sale> mpVolume4SaleList = merchantProductMapper.queryVolume4Sale(merchantProductIds,
                companyId);
        Map<Long, Long> mpVolume4SaleMap = new HashMap<Long, Long>();
        for (MerchantProductVolume4Sale MPVolume4Sale : mpVolume4SaleList) {
            mpVolume4SaleMap.put(MPVolume4Sale.getMerchant_product_id(), (long) MPVolume4Sale.getVolume4sales().intValue());
        }

        // Every requested id gets an entry, and ids with no row get zero for both real and
        // displayed sale. For ids [5, 9] where only 5 has a row with 12, id 5 gets 12 and id 9
        // gets 0.
        for (Long mpId : merchantProductIds) {
            Volume4Sale volume4Sale = new Volume4Sale();
            Long sale = 0l;
            if (mpVolume4SaleMap.containsKey(mpId)) {
                sale = mpVolume4SaleMap.get(mpId);
            }
            volume4Sale.setRealSale(sale);
            volume4Sale.setSale(sale);
            resultMap.put(mpId, volume4Sale);
        }
        return resultMap;
    }

    @Override
    public Map<Long, MerchantProductVolume4Sale> getRangeVolume4SaleByIds(List<Long> mpIds, Long companyId,
                                                                          Date start, Date end) throws Exception {
        Map<Long, MerchantProductVolume4Sale> result = new HashMap<Long, MerchantProductVolume4Sale>();
        List<MerchantProductVolume4Sale> list = merchantProductMapper.getRangeVolume4SaleByIds(mpIds, companyId, start, end);
        // A null or empty mapper result gives an empty map, and a duplicate id keeps its last row.
        if (CollectionUtils.isNotEmpty(list)) {
            for (MerchantProductVolume4Sale volume4Sale : list) {
                result.put(volume4Sale.getMerchant_product_id(), volume4Sale);
            }
        }
        return result;
    }

    @Override
    public Integer getMaxRangeVolume4Sale(Long companyId, String key) {
        Map<String, Integer> map = maxVolume4Sale.get(companyId);
        if (map == null) {
            return ServiceConstants.DEFAULT_MIX_VOLUME_4_SALE;
        }
        Integer max = map.get(key);
        // A zero maximum is handled like a missing one, so callers get the default instead of 0.
        if (max == null || max == 0) {
            return ServiceConstants.DEFAULT_MIX_VOLUME_4_SALE;
        }
        return max;
    }

    @Override
    protected void tryReload(Long companyId) throws Exception {
        loadData(companyId);
    }

    private void loadData(Long companyId) throws Exception {
        Map<String, Integer> rangeMaxVolume4Sale = new HashMap<String, Integer>();
        // The windows chain backwards from now, with each iteration's end set to the previous
        // start. With keys 7 then 30, the first window runs from 7 days ago to now and the second
        // from 30 days ago to 7 days ago.
        Date end = new Date();
        Date start = end;
        for (String key : ServiceConstants.volumeKeys) {
            end = start;
            if ("all".equals(key)) {
                // For "all" the start is null, and the end is still the previous window's start.
                start = null;
            } else {
                start = DateTime.now().minusDays(Integer.valueOf(key)).toDate();
            }
            Integer max = merchantProductMapper.getRangeMaxVolume4Sale(start, end, companyId);
            // Windows with no maximum are left out, which getMaxRangeVolume4Sale answers with the
            // default.
            if (max != null) {
                rangeMaxVolume4Sale.put(key, max);
            }
        }
        // The map is stored only after every window is queried. If a query throws, the company's
        // previous maxima remain.
        maxVolume4Sale.put(companyId, rangeMaxVolume4Sale);
    }

    @Override
    public int getInterval() {
        // Overrides the base class interval with 1440, which is 24 × 60.
        return 24 * 60;
    }
}
