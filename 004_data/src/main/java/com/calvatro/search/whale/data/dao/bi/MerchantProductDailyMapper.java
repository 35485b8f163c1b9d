/*
 * MyBatis mapper over daily BI figures for merchant products and stores. Product queries return
 * sale counts, business data and promotion data for lists of ids. Store queries return business,
 * behavior, rating and user data as OrgInfo rows, one call per aspect. Every method is bound by
 * companyId and declares Exception.
 */
package com.calvatro.search.whale.data.dao.bi;

import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.MerchantProductSaleNum;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.UserPreferMpDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantProductDailyMapper {
    /**
     * 根据商品Id，查询商品某一个商品日销售数量、最近销售时间(店铺Id选填) & （销售周期选填 today (默认、全部),7day，month, 1年，（60,90,180,3年?）
     */
    List<MerchantProductSaleNum> getMpSaleNum(@Param("id") Long mppid, @Param("companyId") Long companyid, @Param("channelCode") String channelcode, @Param("storeId") Long storeid, @Param("startTime") String datadt) throws Exception;

    List<MerchantProductSaleNum> queryMpSaleNumList(@Param("ids") List<Long> mpids, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns one DTO rather than a list, so MyBatis fails if the statement yields more than one
     * row. dataDt is passed as a string.
     */
    UserPreferMpDTO queryUserPreferMp(@Param("userId") Long userId,@Param("ids") List<Long> mpids, @Param("companyId") Long companyId, @Param("dataDt") String dataDt) throws Exception;

    public List<MerchantProductDailyDTO> queryMPBusinessData(@Param("ids") List<Long> mpids, @Param("companyId") Long companyId) throws Exception;

    public List<OrgInfo> queryStoreBusinessData(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId)throws Exception;

    public List<OrgInfo> queryStoreBehaviorData(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId)throws Exception;

    public List<OrgInfo> queryStoreRateData(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId)throws Exception;

    public List<OrgInfo> queryStoreUserData(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId)throws Exception;

    /**
     * Same ids and company as queryStoreBusinessData, plus a startTime string that bounds the
     * period covered.
     */
    public List<OrgInfo> queryStoreBusinessDataByPeriod(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId,@Param("startTime") String startTime)throws Exception;

    public List<MerchantProductDailyDTO> queryMPPromotionData(@Param("ids") List<Long> mpids, @Param("companyId") Long companyId) throws Exception;
}
