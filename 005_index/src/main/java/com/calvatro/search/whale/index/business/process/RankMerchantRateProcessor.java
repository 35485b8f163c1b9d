/*
 * Fetches rate records for the batch's distinct rating keys in one call. For each product with at
 * least one rating, it sets the rating count, the positive count and the positive rate as a
 * percentage.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.Rate;
import com.calvatro.search.whale.data.service.RateService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商家商品评分：好评率（百分数）= 好评数 * 100 / 评价数，按商家级商品取；没有评价的商品不设。
 */
public class RankMerchantRateProcessor extends BaseMerchantProductFieldProcessor {

    RateService rateService = (RateService) ProcessorApplication.getBean("RateService");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        // Store products collapse to their merchant product id, so each key is queried once.
        Set<Long> mpIds = new LinkedHashSet<>();
        for (BusinessProduct businessProduct : businessProducts) {
            mpIds.add(rateId(businessProduct));
        }
        Map<Long, Rate> rateMap = rateService.getMerchantRateByIds(new ArrayList<>(mpIds), companyId);
        for (BusinessProduct businessProduct : businessProducts) {
            Rate rate = rateMap.get(rateId(businessProduct));
            // A missing record or a null or zero rating count skips the product, which also keeps
            // the division below away from zero.
            if (rate == null || rate.getRatingCount() == null || rate.getRatingCount() == 0) {
                continue;
            }
            // A null positive count is read as 0, which gives a rate of 0.
            long positive = rate.getRateFlag() == null ? 0 : rate.getRateFlag();
            businessProduct.setRatingCount(rate.getRatingCount().longValue());
            businessProduct.setPositiveCount(positive);
            // 100d forces floating-point division, e.g. 45 positive out of 60 gives 75.0, and 1
            // out of 3 gives about 33.33.
            businessProduct.setPositiveRate(positive * 100d / rate.getRatingCount());
        }
    }

    /**
     * Store products are rated under their merchant product id, so every store product of one
     * merchant product gets the same figures.
     */
    private Long rateId(BusinessProduct businessProduct) {
        return businessProduct.getMerchant_product_id() != null ? businessProduct.getMerchant_product_id() : businessProduct.getId();
    }
}
