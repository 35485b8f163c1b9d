/*
 * Gives each virtual series product the best rank scores of the other products in its series.
 * calcSeriesType walks every product in the batch and passes it to
 * calcVirtualSeriesMerchantProduct. That method changes only products whose type equals the
 * virtual code and whose parent id maps to a non-empty member list. For those, the final-rank map
 * is replaced by the per-key maximum over the members present in the batch.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.ProductType;
import com.calvatro.search.whale.index.business.process.base.BaseProductSeriesProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系列商品排名组件
 */
public class RankSeriesProcessor extends BaseProductSeriesProcessor {
    static Logger logger = LoggerFactory.getLogger(RankSeriesProcessor.class);

    @Override
    public void calcSeriesType(Map<Long, BusinessProduct> businessMap, Map<Long, List<Long>> seriesMpMap,
            Map<Long, List<Long>> storeSeriesMpIdMap, Long companyId) throws Exception {

        // Without any series mapping no product is touched.
        if( seriesMpMap == null || seriesMpMap.size() ==0){
            return;
        }

        for (Map.Entry<Long, BusinessProduct> entry : businessMap.entrySet()) {
            BusinessProduct businessProduct = entry.getValue();
            calcVirtualSeriesMerchantProduct(businessProduct, seriesMpMap, businessMap);
        }

    }

    private void calcVirtualSeriesMerchantProduct(BusinessProduct businessProduct,
                                                  Map<Long, List<Long>> seriesId2MerchantProductIds,
                                                  Map<Long, BusinessProduct> mpMap) {

        // Non-virtual products keep their own ranks.
        if (!ProductType.VIRTUAL_CODE.getCode().equals(businessProduct.getTypeOfProduct())) {
            return;
        }
        // The product's parent id is used as its series id.
        List<Long> merchantProductIds = seriesId2MerchantProductIds.get(businessProduct.getParentId());

        if (CollectionUtils.isEmpty(merchantProductIds)) {
            return;
        }

        // The result is built from scratch, so a virtual product whose members have no ranks ends
        // up with an empty map rather than its old one.
        Map<String, Double> finalRank = new HashMap<>();
        for (Long merchantProductId : merchantProductIds) {
            // The virtual product itself is skipped even when it is listed as a member.
            if(businessProduct.getId().equals(merchantProductId)){
                continue;
            }
            // Members outside the current batch are ignored.
            BusinessProduct merchantProduct = mpMap.get(merchantProductId);
            if (null != merchantProduct) {
                Map<String, Double> rank = merchantProduct.getFinalRank();
                if (rank == null) {
                    continue;
                }
                for (Map.Entry<String, Double> entry : rank.entrySet()) {
                    String key = entry.getKey();
                    Double score = entry.getValue();
                    Double finalScore = finalRank.get(key);
                    // Example: members with {k: 2.0} and {k: 5.0, j: 1.0} give {k: 5.0, j: 1.0}.
                    if (finalScore == null) {
                        finalRank.put(key, score);
                    } else if (finalScore < score) {
                        finalRank.put(key, score);
                    }
                }
            }
        }

        businessProduct.setFinalRank(finalRank);
    }
}
