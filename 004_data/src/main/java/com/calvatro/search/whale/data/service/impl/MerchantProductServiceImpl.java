/*
 * Loads merchant products and the data attached to them (sale status, price levels, combine
 * sub-product counts, picture urls, platform id links, store brand and category rows) through
 * mappers and reshapes the rows into maps keyed for lookup. The four queries that return full
 * merchant product rows each take the company's new-day window, which isNewDay reads from
 * ConfigService on every call. Methods given an id list return a fresh empty collection for a null
 * or empty list, before any config read or query. The status and price-level lookups load the
 * store merchant products first, because their composite keys need each product's store and
 * channel.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.common.ServiceConstants;
import com.calvatro.search.whale.data.dao.merchant.OrgInfoMapper;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.CombineProductSubNum;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.MerchantProductCanSale;
import com.calvatro.search.whale.data.model.MerchantProductPic;
import com.calvatro.search.whale.data.model.MerchantProductPriceLevel;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.MerchantProductService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Merchant products and what hangs on them, straight from the database. A product counts as new
 * for the company's is_new_day days after its first shelving.
 */
@Service("merchantProductService")
public class MerchantProductServiceImpl implements MerchantProductService {

    /**
     * Source of every product query in this class, including sale status, price level, pictures
     * and combine sub counts.
     */
    @Autowired
    MerchantProductMapper merchantProductMapper;

    /**
     * Used only to list company ids.
     */
    @Autowired
    OrgInfoMapper orgInfoMapper;

    /**
     * Used only by isNewDay.
     */
    @Autowired
    ConfigService configService;

    /**
     * Read afresh on each call, so a config change reaches the next query; IS_NEW_DAY_NUM goes in
     * as getInt's default argument.
     */
    private Integer isNewDay(Long companyId) {
        return configService.getInt("is_new_day", ServiceConstants.IS_NEW_DAY_NUM.intValue(), companyId);
    }

    @Override
    public List<Long> queryCompanyIds() throws Exception {
        // The same org-table query that OrgInfoServiceImpl.queryOrgCompanyIds runs.
        return orgInfoMapper.queryOrgCompanyIds();
    }

    @Override
    public List<MerchantProduct> getStoreMerchantProductsWithPage(long maxId, int pageSize, Long companyId) throws Exception {
        // Paging is done by the mapper query; maxId and pageSize pass through unchanged, so each
        // page costs one config read and one query.
        return merchantProductMapper.getStoreMerchantProductsWithPage(isNewDay(companyId), maxId, pageSize, companyId);
    }

    @Override
    public List<MerchantProduct> getMerchantProductList(List<Long> mpIds, Long companyId) throws Exception {
        // Returns before isNewDay is called, so an empty request reads neither config nor
        // database.
        if (CollectionUtils.isEmpty(mpIds)) {
            return new ArrayList<>();
        }
        // Rows come back as a list in the mapper's order; getMerchantProducts below uses a
        // different mapper query and returns a map.
        return merchantProductMapper.getStoreMerchantProductList(isNewDay(companyId), mpIds, companyId);
    }

    @Override
    public Map<Long, MerchantProduct> getMerchantProducts(List<Long> mpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        // Keyed by product id through toMap; ids with no row are simply absent from the map.
        return toMap(merchantProductMapper.getMerchantProducts(isNewDay(companyId), mpIds, companyId));
    }

    @Override
    public Map<Long, MerchantProduct> getMerchantProductsAll(List<Long> mpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        // Same shape as getMerchantProducts but from the getMerchantProductsAll query, which the
        // status and price-level lookups use to find each product's store and channel.
        return toMap(merchantProductMapper.getMerchantProductsAll(isNewDay(companyId), mpIds, companyId));
    }

    @Override
    public Map<Long, MerchantProduct> queryPointMPMap(List<Long> mpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        // The point query takes no new-day window, unlike the other product queries here.
        return toMap(merchantProductMapper.queryPointMPList(mpIds, companyId));
    }

    @Override
    public Map<String, Integer> queryProductCanSaleStatus(List<Long> productIds, List<Long> merchantIds, Long companyId) throws Exception {
        Map<String, Integer> map = new HashMap<>();
        // Both lists must hold ids; if either is null or empty the result is an empty map and no
        // query runs.
        if (CollectionUtils.isNotEmpty(productIds) && CollectionUtils.isNotEmpty(merchantIds)) {
            for (MerchantProductCanSale canSale : merchantProductMapper.queryProductCanSaleStatus(productIds, merchantIds, companyId)) {
                // Key is merchantId_mpId, so merchant 7 and product 100 give "7_100"; when two
                // rows share a key, the later row's value stays.
                map.put(canSale.getMerchantId() + "_" + canSale.getMpId(), canSale.getCanSale());
            }
        }
        return map;
    }

    @Override
    public Map<String, Integer> queryMerchantProductCanSaleStatus(List<Long> merchantIds, List<Long> storeMpIds, Long companyId) throws Exception {
        Map<String, Integer> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(merchantIds) && CollectionUtils.isNotEmpty(storeMpIds)) {
            // An extra query and config read, made only to learn each store product's store id and
            // channel code for the key.
            Map<Long, MerchantProduct> storeMps = getMerchantProductsAll(storeMpIds, companyId);
            // Same mapper query as queryProductCanSaleStatus, with storeMpIds in its product id
            // position.
            for (MerchantProductCanSale canSale : merchantProductMapper.queryProductCanSaleStatus(storeMpIds, merchantIds, companyId)) {
                // Merchant 7, store 30, channel code C and product 100 give the key "7_30_C_100".
                map.put(storeKey(canSale.getMerchantId(), storeMps.get(canSale.getMpId()), canSale.getMpId()), canSale.getCanSale());
            }
        }
        return map;
    }

    @Override
    public Map<String, Integer> queryMerchantProductPriceLevel(List<Long> merchantIds, List<Long> storeMpIds, Long companyId) throws Exception {
        Map<String, Integer> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(merchantIds) && CollectionUtils.isNotEmpty(storeMpIds)) {
            Map<Long, MerchantProduct> storeMps = getMerchantProductsAll(storeMpIds, companyId);
            // The argument order here is (merchantIds, storeMpIds), the reverse of the sale status
            // query.
            for (MerchantProductPriceLevel level : merchantProductMapper.queryMerchantProductPriceLevel(merchantIds, storeMpIds, companyId)) {
                // Keyed by storeKey exactly like the sale status map, so both maps can be read
                // with the same key.
                map.put(storeKey(level.getMerchantId(), storeMps.get(level.getMpId()), level.getMpId()), level.getPriceLevel());
            }
        }
        return map;
    }

    @Override
    public Map<Long, List<CombineProductSubNum>> getCombineProductSubNum(List<Long> combineMpIds, Long companyId) {
        Map<Long, List<CombineProductSubNum>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(combineMpIds)) {
            for (CombineProductSubNum subNum : merchantProductMapper.getCombineProductSubNum(combineMpIds, companyId)) {
                // Rows are grouped per combine product id in the mapper's order; an id with no
                // rows is absent rather than mapped to an empty list.
                map.computeIfAbsent(subNum.getMerchantProductId(), k -> new ArrayList<>()).add(subNum);
            }
        }
        return map;
    }

    @Override
    public Map<Long, String> getMerchantProductUrls(List<Long> mpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        return toUrlMap(merchantProductMapper.getMerchantProductUrls(mpIds, companyId));
    }

    @Override
    public Map<Long, String> getMerchantProductUrlsByStoreId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        // A different mapper query from getMerchantProductUrls, collapsed to one url per product
        // the same way.
        return toUrlMap(merchantProductMapper.getMerchantProductUrlsByStoreId(mpIds, companyId));
    }

    @Override
    public Map<Long, String> getMerchantProductCustUrlsByStoreId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception {
        // Delegates to getMerchantProductUrls with the same ids and company, so it returns the
        // same map as that method.
        return getMerchantProductUrls(mpIds, companyId);
    }

    @Override
    public Map<Long, String> getMerchantProductUrlsByProdId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception {
        if (CollectionUtils.isEmpty(mpIds)) {
            return new HashMap<>();
        }
        return toUrlMap(merchantProductMapper.getMerchantProductUrlsByProdId(mpIds, companyId));
    }

    @Override
    public Map<Long, String> getMerchantProductUrlsByMetaid(List<Long> mpIds, Long companyId, String cacheKey) throws Exception {
        // Same delegation as getMerchantProductCustUrlsByStoreId.
        return getMerchantProductUrls(mpIds, companyId);
    }

    @Override
    public List<Long> getMerchantProductIdByPlatformMPId(List<Long> platformMpIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(platformMpIds)) {
            return new ArrayList<>();
        }
        // Returns the mapper's list as is; its order and any duplicates follow the query.
        return merchantProductMapper.listMerchantProductIdByPlatformMPIds(platformMpIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreBrandBusiness(List<Long> storeIds, Long companyId) throws Exception {
        // storeIds go to the mapper as given; unlike the id lookups above, there is no empty-list
        // shortcut.
        return merchantProductMapper.queryStoreBrandBusiness(storeIds, companyId);
    }

    @Override
    public List<OrgInfo> queryStoreCategoryBusiness(List<Long> storeIds, Long companyId) throws Exception {
        return merchantProductMapper.queryStoreCategoryBusiness(storeIds, companyId);
    }

    /**
     * merchantId_storeId_channelCode_mpId, the key of a store merchant product's status.
     */
    private String storeKey(Long merchantId, MerchantProduct storeMp, Long mpId) {
        // A null storeMp turns both middle parts into the text null through string concatenation,
        // e.g. "7_null_null_100".
        return merchantId + "_" + (storeMp == null ? null : storeMp.getStore_id()) + "_" + (storeMp == null ? null : storeMp.getChannelCode()) + "_" + mpId;
    }

    private Map<Long, MerchantProduct> toMap(List<MerchantProduct> list) {
        Map<Long, MerchantProduct> map = new HashMap<>();
        for (MerchantProduct mp : list) {
            // A later row with the same id replaces an earlier one.
            map.put(mp.getId(), mp);
        }
        return map;
    }

    /**
     * The first picture of each merchant product.
     */
    private Map<Long, String> toUrlMap(List<MerchantProductPic> pics) {
        Map<Long, String> map = new HashMap<>();
        for (MerchantProductPic pic : pics) {
            // Keeps the url of the first row per product in the mapper's order and drops later
            // ones; if that first url is null, putIfAbsent lets the next row's url in.
            map.putIfAbsent(pic.getMpId(), pic.getUrl());
        }
        return map;
    }
}
