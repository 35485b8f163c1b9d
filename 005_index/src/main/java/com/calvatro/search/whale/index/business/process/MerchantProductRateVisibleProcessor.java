/*
 * Computes per-viewer positive-rate percentages for merchant products from their ratings, where a
 * rating flagged as commentator-only counts only for its author. One service call loads the
 * ratings for all the map's ids; if there are none, or none in the batch is commentator-only,
 * nothing is written. Otherwise the ratings are grouped per product. Each product then gets a
 * "rate_<userId>" entry for every rater plus a "rate_-1" entry in its rate-visible map.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.api.model.RateFlagEnum;
import com.calvatro.search.whale.api.model.selectionproduct.TypeOfProductCodeEnum;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.Rate;
import com.calvatro.search.whale.data.service.RateService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductRateVisibleProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class MerchantProductRateVisibleProcessor extends BaseMerchantProductRateVisibleProcessor {

    /**
     * The rate service is fetched from the application context when the processor is built.
     */
    private RateService rateService = (RateService) ProcessorApplication.getBean("RateService");

    @Override
    public void calcMPRateVisible(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        List<Long> storeMPIds = new ArrayList<>(map.keySet());
        List<Rate> rates = rateService.listMerchantProductRateVisibleByIds(storeMPIds, companyId);
        if (CollectionUtils.isEmpty(rates)) {
            return;
        }
        // The sum stops at the first positive total, so it only tells whether any rating in the
        // batch is commentator-only. If none is, the method returns without filling any map.
        Integer sumCommentatorSee = 0;
        for (Rate rate : rates) {
            Integer commentatorSee = rate.getCommentatorSee();
            sumCommentatorSee = sumCommentatorSee + commentatorSee;
            if (sumCommentatorSee >= 1) {
                break;
            }
        }
        if (sumCommentatorSee == 0) {
            return;
        }

        // Groups the ratings by product id, appending to the first list when an id repeats.
        Map<Long, List<Rate>> mpRatesMap = rates.stream().collect(Collectors.toMap(Rate::getMpId, o1 -> {
            List<Rate> mpRates1 = new ArrayList<>();
            mpRates1.add(o1);
            return mpRates1;
        }, (o1, o2) -> {
            o1.addAll(o2);
            return o1;
        }));

        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            Long storeMPId = entry.getKey();
            BusinessProduct businessProduct = entry.getValue();
            List<Rate> mpRates = mpRatesMap.get(storeMPId);
            Integer typeOfProduct = businessProduct.getTypeOfProduct();
            //子品：只记录评价列表，不计算好评率
            if (TypeOfProductCodeEnum.SUBPRODUCT.getCode().equals(typeOfProduct)) {
                businessProduct.setMpRates(mpRates);
                continue;
            }

            // Virtual products and products without ratings are skipped, and their rate map stays
            // unchanged.
            if (TypeOfProductCodeEnum.VIRTUAL.getCode().equals(typeOfProduct) || !CollectionUtils.isNotEmpty(mpRates)) {
                continue;
            }
            int totalRateCount = mpRates.size();
            // Only ratings visible to everyone are counted here. The bad and mid count feeds the
            // general rate at the end, and the good count feeds the per-rater rates.
            Integer badRateCount = (int) mpRates.stream().filter(r -> (RateFlagEnum.BAD.getCode().equals(r.getRateFlag()) || RateFlagEnum.MID.getCode().equals(r.getRateFlag())) && 0 == r.getCommentatorSee()).count();
            Integer positiveUserCount = (int) mpRates.stream().filter(r -> RateFlagEnum.GOOD.getCode().equals(r.getRateFlag()) && 0 == r.getCommentatorSee()).count();
            Set<Long> userIds = mpRates.stream().map(Rate::getUserId).collect(Collectors.toSet());
            //key:userId,value:mpIds
            Map<Long, List<Long>> onlyCommentatorSeeMap = new HashMap<>();
            for (Rate r : mpRates) {
                // computeIfAbsent gives every rater an entry even without hidden ratings, so the
                // loop below adds zero for those raters.
                List<Long> mpIds = onlyCommentatorSeeMap.computeIfAbsent(r.getUserId(), k -> new ArrayList<>());
                if (1 == r.getCommentatorSee()) {
                    mpIds.add(r.getMpId());
                }
            }
            // For each rater, other users' commentator-only rates are removed from the
            // denominator, but the rater's own are kept. Example: 10 rates, user A has 2 hidden
            // and user B has 1. A's total is 10 - 1 = 9, and 6 good rates A can see give round(66.7)
            // = 67.
            for (Long userId : userIds) {
                int totalCannotSeeCount = 0;
                for (Map.Entry<Long, List<Long>> entry1 : onlyCommentatorSeeMap.entrySet()) {
                    Long tempUserId = entry1.getKey();
                    if (!tempUserId.equals(userId)) {
                        totalCannotSeeCount += onlyCommentatorSeeMap.get(tempUserId).size();
                    }
                }
                Integer totalCount = totalRateCount - totalCannotSeeCount;
                String key = "rate_" + userId;
                // A rater's own hidden good ratings are added back to the public good count, for
                // that rater's rate only.
                int ownGoodHiddenCount = (int) mpRates.stream().filter(r -> userId.equals(r.getUserId()) && RateFlagEnum.GOOD.getCode().equals(r.getRateFlag()) && 1 == r.getCommentatorSee()).count();
                double positiveRate = Math.round((positiveUserCount + ownGoodHiddenCount) * 100.0 / totalCount);
                businessProduct.getRateVisibleMap().put(key, positiveRate);

            }
            // The general rate takes the rating count stored on the first rating as its
            // denominator and subtracts the visible bad and mid ratings. A count of 20 with 3 such
            // ratings gives round(1700 / 20) = 85.
            Integer ratingCount = mpRates.get(0).getRatingCount();
            Integer positiveCount = ratingCount - badRateCount;
            String key = "rate_-1";
            double positiveRate = Math.round(positiveCount * 100.0 / ratingCount);
            businessProduct.getRateVisibleMap().put(key, positiveRate);

        }
    }
}
