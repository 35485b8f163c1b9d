/*
 * Thin layer over PromotionMapper for store promotion rows, a promotion's name, and per merchant
 * product promotion data; queryMPPromotionIds throws UnsupportedOperationException for any input.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.promotion.PromotionMapper;
import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.service.PromotionService;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The promotions merchant products take part in (table promotion_mp). Only what the index jobs
 * call is written; the other methods are not implemented yet.
 */
@Service("promotionService")
public class PromotionServiceImpl implements PromotionService {

    @Autowired
    PromotionMapper promotionMapper;

    @Override
    public List<OrgInfo> queryStorePromotionData(List<Long> storeIds, Long companyId) throws Exception {
        // storeIds reach the mapper as given, without an empty-list shortcut.
        return promotionMapper.queryStorePromotionData(storeIds, companyId);
    }

    @Override
    public String getPromotionNameByPromotionId(Long companyId, Long promotionId) {
        // The interface takes companyId first and the mapper takes promotionId first; the swap
        // here keeps the two aligned.
        return promotionMapper.getPromotionNameByPromotionId(promotionId, companyId);
    }

    @Override
    public List<MerchantProductDailyDTO> queryMPPromotionData(List<Long> ids, Long companyId) throws Exception {
        // A null or empty id list returns an empty list without a query.
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return promotionMapper.queryMPPromotionData(ids, companyId);
    }

    @Override
    public List<Long> queryMPPromotionIds(List<Long> merchantProductIds, Long companyId) throws Exception {
        throw new UnsupportedOperationException("queryMPPromotionIds");
    }
}
