/*
 * Puts each top-level product and each of its store products into one id-keyed map. It calls
 * calcRank once with the map, the company id and the context's rank version, and makes no call for
 * an empty batch.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands the products and their store products, keyed by id, with the context's rank version, to calcRank.
 */
public abstract class BaseRankProcessor implements Processor {

    public abstract void calcRank(Map<Long, BusinessProduct> map, Long companyId, String version) throws Exception;

    public String getName() {
        return BaseRankProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // HashMap gives the callee no order.
        Map<Long, BusinessProduct> map = new HashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            map.put(dataRecord.getV().getId(), dataRecord.getV());
            if (dataRecord.getV().getStoreMerchantProducts() != null) {
                for (BusinessProduct storeMP : dataRecord.getV().getStoreMerchantProducts()) {
                    // Later puts win: a store product with the same id as an earlier entry
                    // replaces it, and a later record can replace a store product.
                    map.put(storeMP.getId(), storeMP);
                }
            }
        }
        if (map.size() > 0) {
            calcRank(map, processorContext.getCompanyId(), processorContext.getRankVersion());
        }
    }
}
