/*
 * Serves per-company sales and business statistics for merchant products and stores by querying
 * the BI, order and product mappers. Most methods pass the id list and company id straight to
 * MerchantProductDailyMapper. getCombineProductSubMpSaleNum reads sub-product sales from order
 * data, then looks up the matching product rows to fill in each row's ref id. The two period
 * methods turn a period name into a "yyyy-MM-dd" cutoff counted back from the start of today,
 * formatting it with one shared static formatter. Some methods log errors and return an empty or
 * partly filled list instead of throwing.
 */
package com.calvatro.search.whale.data.service.impl;

import com.google.common.collect.Lists;
import com.calvatro.common.DateUtil;
import com.calvatro.search.whale.data.common.PeriodConstants;
import com.calvatro.search.whale.data.common.ServiceConstants;
import com.calvatro.search.whale.data.dao.bi.MerchantProductDailyMapper;
import com.calvatro.search.whale.data.dao.oms.SoItemMapper;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.CombineProductSaleNum;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.MerchantProductSaleNum;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.MerchantProductDailyService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantProductDailyService")
public class MerchantProductDailyServiceImpl extends AbstractCompanyDBService implements MerchantProductDailyService {
    private Logger log = LoggerFactory.getLogger(MerchantProductDailyServiceImpl.class);
    /**
     * A single SimpleDateFormat is shared by all threads, and SimpleDateFormat is not thread-safe,
     * so every use below formats inside a synchronized block on this object.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Autowired
    private MerchantProductDailyMapper merchantProductDailyMapper;

    @Autowired
    private SoItemMapper soItemMapper;

    @Autowired
    private MerchantProductMapper merchantProductMapper;

    @Autowired
    ConfigService configService;


    /**
     * The hook required by AbstractCompanyDBService is empty because this class holds no
     * per-company state to reload.
     */
    @Override
    protected void tryReload(Long companyId) throws Exception {}

    @Override
    public List<MerchantProductSaleNum> queryMpSaleNumList(List<Long> merchantProductIds, Long companyId) throws Exception {
        // Starts as an empty list, so if the mapper call fails the caller gets an empty list
        // rather than an exception.
        List<MerchantProductSaleNum> merchantProductSaleNumList = Lists.newArrayList();
        try {
            merchantProductSaleNumList = merchantProductDailyMapper.queryMpSaleNumList(merchantProductIds, companyId);
        } catch (Exception e) {
            // Every exception is logged and swallowed here, even though the method declares throws
            // Exception.
            log.error(e.getMessage(), e);
        }
        return merchantProductSaleNumList;
    }

    @Override
    public List<CombineProductSaleNum> getCombineProductSubMpSaleNum(List<Long> combineMpIds, Long companyId) {
        List<CombineProductSaleNum> subMpSaleNumList = new ArrayList<>();
        try {
            subMpSaleNumList = soItemMapper.getCombineProductSubMpSaleNum(combineMpIds, companyId);
            // With no sales rows there are no store ids to look up, so the method returns before
            // the product query runs.
            if(CollectionUtils.isEmpty(subMpSaleNumList)){
                return subMpSaleNumList;
            }
            List<Long> storeMpIds = subMpSaleNumList.stream().map(p -> p.getStoreMpId()).collect(Collectors.toList());
            // The per-company "is_new_day" setting, or ServiceConstants.IS_NEW_DAY_NUM when the
            // setting is absent, is passed to the product query along with the collected store
            // ids.
            List<MerchantProduct> merchantProducts = merchantProductMapper.getMerchantProductsAll(configService.getInt("is_new_day", ServiceConstants.IS_NEW_DAY_NUM.intValue(), companyId), storeMpIds, companyId);
            // The merge function keeps the later row when two products share an id; without it
            // Collectors.toMap would throw IllegalStateException on a duplicate key.
            Map<Long, MerchantProduct> merchantProductMap = merchantProducts.stream().collect(Collectors.toMap(MerchantProduct::getId, Function.identity(), (key1, key2) -> key2));
            // Rows whose store product id has no matching product keep their existing refId
            // unchanged.
            subMpSaleNumList.forEach(i -> {if(merchantProductMap.containsKey(i.getStoreMpId())){i.setRefId(merchantProductMap.get(i.getStoreMpId()).getRef_id());}});
        } catch (Exception e) {
            // If the lookup fails partway, the list returned is the order-data result as it
            // stands, and some rows may have no refId.
            log.error("获取组合商品销量异常", e);
        }
        return subMpSaleNumList;
    }

    @Override
    public List<MerchantProductSaleNum> getMpSaleNum(List<MerchantProductSaleNum> mpSaleNumList, String periodName)
            throws Exception {
        List<MerchantProductSaleNum> merchantProductSaleNumList = Lists.newArrayList();
        try {
            // A null day count means the period name is unknown, in which case beforeDt stays null
            // and each query below is still run with a null cutoff.
            Integer days = PeriodConstants.getDays(periodName);
            String beforeDt = null;
            if (days != null) {
                Date todayStart = DateUtil.getTodayStart();
                // For example, if days is 7 the cutoff is midnight seven days before today, and it
                // is formatted as a year-month-day string.
                Date beforeDate = DateUtil.getDateAdd(todayStart, -days.intValue());
                synchronized (sdf) {
                    beforeDt = sdf.format(beforeDate);
                }
            }
            // Runs one mapper query per input entry, each filtered by that entry's product,
            // company, channel and store, and adds all returned rows to one combined list.
            for(MerchantProductSaleNum mp : mpSaleNumList) {
                List<MerchantProductSaleNum> mpSaleNum = merchantProductDailyMapper.getMpSaleNum(mp.getMpId(), mp.getCompanyId(), mp.getChannelCode(),
                        mp.getStoreId(), beforeDt);
                if (!CollectionUtils.isEmpty(mpSaleNum)) {
                    merchantProductSaleNumList.addAll(mpSaleNum);
                }
            }
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
        }
        return merchantProductSaleNumList;
    }

    /**
     * The pass-through queries from here on do not catch anything, so mapper exceptions reach the
     * caller.
     */
    @Override
    public List<MerchantProductDailyDTO> queryMPBusinessData(List<Long> merchantProductIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryMPBusinessData(merchantProductIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreBusinessData(List<Long> orgInfoIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryStoreBusinessData(orgInfoIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreBehaviorData(List<Long> orgInfoIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryStoreBehaviorData(orgInfoIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreRateData(List<Long> orgInfoIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryStoreRateData(orgInfoIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreUserData(List<Long> orgInfoIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryStoreUserData(orgInfoIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreBusinessDataByPeriod(List<Long> orgInfoIds, Long companyId, String periodName)
            throws Exception {
        List<OrgInfo> orgInfos = Lists.newArrayList();
        try {
            Integer days = PeriodConstants.getDays(periodName);
            String beforeDt = null;
            // Unlike getMpSaleNum, an unknown period skips the query entirely and returns an empty
            // list.
            if (days != null) {
                Date todayStart = DateUtil.getTodayStart();
                Date beforeDate = DateUtil.getDateAdd(todayStart, -days.intValue());
                synchronized (sdf) {
                    beforeDt = sdf.format(beforeDate);
                }
                orgInfos = merchantProductDailyMapper.queryStoreBusinessDataByPeriod(orgInfoIds, companyId, beforeDt);
            }
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
        }
        return orgInfos;
    }

    @Override
    public List<MerchantProductDailyDTO> queryMPPromotionData(List<Long> merchantProductIds, Long companyId) throws Exception {
        return merchantProductDailyMapper.queryMPPromotionData(merchantProductIds, companyId);
    }
}
