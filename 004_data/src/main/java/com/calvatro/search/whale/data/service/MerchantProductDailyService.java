/*
 * Declares merchant product and store data reads: mp sale numbers by date version or by id,
 * sub-product sale numbers of combine products, and mp business and promotion data. It also reads
 * store business, behavior, rate and user data, with business data also available by order period.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.CombineProductSaleNum;
import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.MerchantProductSaleNum;
import com.calvatro.search.whale.data.model.OrgInfo;

import java.util.List;

public interface MerchantProductDailyService {

    /**
     * The only read here without a company id. It takes MerchantProductSaleNum objects as input
     * and returns the same type for a date version string.
     */
    public List<MerchantProductSaleNum> getMpSaleNum(List<MerchantProductSaleNum> mps, String dateVersion) throws Exception;

    public List<MerchantProductSaleNum> queryMpSaleNumList(List<Long> merchantProductIds, Long companyid) throws Exception;

    /**
     * Unlike its neighbours it declares no checked exception, so implementations cannot throw one
     * from it.
     */
    public List<CombineProductSaleNum> getCombineProductSubMpSaleNum(List<Long> combineProductIds, Long companyId);

    public List<MerchantProductDailyDTO> queryMPBusinessData(List<Long> mpIds, Long companyId) throws Exception;

    public List<OrgInfo> queryStoreBusinessData(List<Long> merchantIds, Long companyId) throws Exception;

    public List<OrgInfo> queryStoreBehaviorData(List<Long> merchantIds, Long companyId) throws Exception;

    public List<OrgInfo> queryStoreRateData(List<Long> merchantIds, Long companyId) throws Exception;

    public List<OrgInfo> queryStoreUserData(List<Long> merchantIds, Long companyId) throws Exception;

    public List<OrgInfo> queryStoreBusinessDataByPeriod(List<Long> merchantIds, Long companyId, String orderPeriod) throws Exception;

    public List<MerchantProductDailyDTO> queryMPPromotionData(List<Long> mpIds, Long companyId) throws Exception;
}
