/*
 * Declares the company-scoped reads of merchant products. They cover paged loads, lookups by id
 * list returned either as lists or as id-keyed maps, sale status and price-level maps under
 * composite string keys, and combine sub counts. They also cover id-to-string maps, id translation
 * and store org info.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.CombineProductSubNum;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.OrgInfo;

import java.util.List;
import java.util.Map;

public interface MerchantProductService {

    List<Long> queryCompanyIds() throws Exception;

    List<MerchantProduct> getStoreMerchantProductsWithPage(long maxId, int pageSize, Long companyId) throws Exception;

    List<MerchantProduct> getMerchantProductList(List<Long> mpIds, Long companyId) throws Exception;

    Map<Long, MerchantProduct> getMerchantProducts(List<Long> mpIds, Long companyId) throws Exception;

    Map<Long, MerchantProduct> getMerchantProductsAll(List<Long> mpIds, Long companyId) throws Exception;

    Map<Long, MerchantProduct> queryPointMPMap(List<Long> mpIds, Long companyId) throws Exception;

    /**
     * Keys are merchantId_mpId.
     */
    Map<String, Integer> queryProductCanSaleStatus(List<Long> productIds, List<Long> merchantIds, Long companyId) throws Exception;

    /**
     * Keys are merchantId_storeId_channelCode_mpId, as for the price level.
     */
    Map<String, Integer> queryMerchantProductCanSaleStatus(List<Long> merchantIds, List<Long> storeMpIds, Long companyId) throws Exception;

    /**
     * Keys use the same merchantId_storeId_channelCode_mpId form as the can-sale status map, so
     * one key reads both maps.
     */
    Map<String, Integer> queryMerchantProductPriceLevel(List<Long> merchantIds, List<Long> storeMpIds, Long companyId) throws Exception;

    /**
     * The only method here that declares no checked exception.
     */
    Map<Long, List<CombineProductSubNum>> getCombineProductSubNum(List<Long> combineMpIds, Long companyId);

    Map<Long, String> getMerchantProductUrls(List<Long> mpIds, Long companyId) throws Exception;

    /**
     * Like getMerchantProductUrls but with an extra cacheKey string; the three methods below take
     * the same shape.
     */
    Map<Long, String> getMerchantProductUrlsByStoreId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception;

    Map<Long, String> getMerchantProductCustUrlsByStoreId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception;

    Map<Long, String> getMerchantProductUrlsByProdId(List<Long> mpIds, Long companyId, String cacheKey) throws Exception;

    Map<Long, String> getMerchantProductUrlsByMetaid(List<Long> mpIds, Long companyId, String cacheKey) throws Exception;

    /**
     * Maps one id list to another flat list, so the result does not link each output id to the
     * input id it came from.
     */
    List<Long> getMerchantProductIdByPlatformMPId(List<Long> platformMpIds, Long companyId) throws Exception;

    List<OrgInfo> queryStoreBrandBusiness(List<Long> storeIds, Long companyId) throws Exception;

    List<OrgInfo> queryStoreCategoryBusiness(List<Long> storeIds, Long companyId) throws Exception;
}
