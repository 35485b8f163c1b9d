/*
 * Declares MyBatis read queries for promotion data, each scoped by a company id: batch lookups by
 * store ids or merchant-product ids, and a single promotion-name lookup by id.
 */
package com.calvatro.search.whale.data.dao.promotion;

import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.OrgInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PromotionMapper {
    List<OrgInfo> queryStorePromotionData(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId) throws Exception;

    String getPromotionNameByPromotionId(@Param("id") Long id, @Param("companyId") Long companyId);

    List<MerchantProductDailyDTO> queryMPPromotionData(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;
}
