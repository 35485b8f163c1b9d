package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.Rate;
import com.calvatro.search.whale.data.service.RateService;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商家商品评分：好评率（百分数）= 好评数 * 100 / 评价数，按商家级商品取；没有评价的商品不设。
 */
public class RankMerchantRateProcessor implements Processor {

    RateService rateService = (RateService) ProcessorApplication.getBean("RateService");

    @Override
    public String getName() {
        return RankMerchantRateProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<BusinessProduct> businessProducts = new ArrayList<>();
        Set<Long> mpIds = new LinkedHashSet<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            businessProducts.add(businessProduct);
            if (businessProduct.getStoreMerchantProducts() != null) {
                businessProducts.addAll(businessProduct.getStoreMerchantProducts());
            }
        }
        for (BusinessProduct businessProduct : businessProducts) {
            mpIds.add(rateId(businessProduct));
        }
        if (businessProducts.isEmpty()) {
            return;
        }
        Map<Long, Rate> rateMap = rateService.getMerchantRateByIds(new ArrayList<>(mpIds), processorContext.getCompanyId());
        for (BusinessProduct businessProduct : businessProducts) {
            Rate rate = rateMap.get(rateId(businessProduct));
            if (rate == null || rate.getRatingCount() == null || rate.getRatingCount() == 0) {
                continue;
            }
            long positive = rate.getRateFlag() == null ? 0 : rate.getRateFlag();
            businessProduct.setRatingCount(rate.getRatingCount().longValue());
            businessProduct.setPositiveCount(positive);
            businessProduct.setPositiveRate(positive * 100d / rate.getRatingCount());
        }
    }

    private Long rateId(BusinessProduct businessProduct) {
        return businessProduct.getMerchant_product_id() != null ? businessProduct.getMerchant_product_id() : businessProduct.getId();
    }
}
