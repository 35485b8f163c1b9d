package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.OrgInfo;

import java.util.List;

public interface PromotionService {

    List<OrgInfo> queryStorePromotionData(List<Long> storeIds, Long companyId) throws Exception;

    /**
     * 根据promotion id获取促销活动名称
     * @param companyId
     * @param promotionId
     * @return
     */
    String getPromotionNameByPromotionId(Long companyId,Long promotionId);

    /**
     * 查询商品参加的促销数据
     * @param ids
     * @param companyId
     * @return
     */
    List<MerchantProductDailyDTO> queryMPPromotionData(List<Long> ids, Long companyId) throws Exception;

    /**
     * 查询多个商品的多个促销活动ID
     * @param merchantProductIds
     * @param companyId
     * @return
     * @throws Exception
     */
    List<Long> queryMPPromotionIds(List<Long> merchantProductIds, Long companyId) throws Exception;
}
