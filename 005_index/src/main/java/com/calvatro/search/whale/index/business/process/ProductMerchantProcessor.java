/*
 * Looks up organisation records for the batch's distinct merchant ids in one call. For each
 * product whose merchant has a name, it sets the raw name field and a segmented form produced by
 * SegmentManager from that same name.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.manager.SegmentManager;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.service.OrgInfoService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商家信息：商家名（原文与分词）。
 */
public class ProductMerchantProcessor extends BaseMerchantProductFieldProcessor {

    OrgInfoService orgInfoService = (OrgInfoService) ProcessorApplication.getBean("orgInfoService");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        // Null merchant ids are left out so they never reach the query.
        Set<Long> merchantIds = new LinkedHashSet<>();
        for (BusinessProduct bp : businessProducts) {
            if (bp.getMerchantId() != null) {
                merchantIds.add(bp.getMerchantId());
            }
        }
        Map<Long, OrgInfo> merchants = orgInfoService.getOrgInfoByIds(new ArrayList<>(merchantIds), companyId);
        for (BusinessProduct bp : businessProducts) {
            OrgInfo merchant = merchants.get(bp.getMerchantId());
            // A product whose merchant is missing or has no name keeps both name fields as they
            // were.
            if (merchant != null && merchant.getName() != null) {
                bp.setMerchantName_search(merchant.getName());
                // Derived from the same name as the line above, so the two fields always describe
                // one merchant.
                bp.setMerchantName_segment(SegmentManager.getInstance().doProcess(merchant.getName()));
            }
        }
    }
}
