/*
 * Sets each product's season weight to the largest weight found for its category among the
 * company's season-category weight rows. The rows are loaded once per call and reduced to a map
 * from category to weight. A product whose category has no weighted row keeps its existing value.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.dao.search.MerchantProductSearchMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.SeasonCategoryWeight;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 季节权重：商品类目的季节权重（多个季节取最大）。
 */
public class MerchantProductWeightProcessor extends BaseMerchantProductFieldProcessor {

    MerchantProductSearchMapper merchantProductSearchMapper = (MerchantProductSearchMapper) ProcessorApplication.getBean("merchantProductSearchMapper");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        Map<Long, Double> weights = new HashMap<>();
        for (SeasonCategoryWeight weight : merchantProductSearchMapper.queryAllSeasonCategoryWeight(companyId)) {
            if (weight.getWeight() != null) {
                // Math::max keeps the largest weight per category, e.g. rows 0.5 and 1.2 for one
                // category leave 1.2; null weights are filtered out above because HashMap.merge
                // rejects a null value.
                weights.merge(weight.getCategoryId(), weight.getWeight(), Math::max);
            }
        }
        for (BusinessProduct bp : businessProducts) {
            Double weight = weights.get(bp.getCategoryId());
            if (weight != null) {
                bp.setSeasonWeight(weight);
            }
        }
    }
}
