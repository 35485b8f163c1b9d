/*
 * Builds one map from product id to product that holds each record's product plus every store
 * merchant product attached to it. It then calls calcProductPrice and calcProductCoupon, in that
 * order, on that same map with the context's company id. Neither is called when the context holds
 * no records.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRankProductPriceProcessor implements Processor {

    public abstract void calcProductPrice(Map<Long, BusinessProduct> map, Long companyId);

    public abstract void calcProductCoupon(Map<Long, BusinessProduct> map, Long companyId);

    public String getName() {
        return BaseRankProductPriceProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        Map<Long, BusinessProduct> map = new HashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            // An id already in the map is replaced, whether it came from a record or from a store
            // product.
            map.put(dataRecord.getV().getId(), dataRecord.getV());
            if (dataRecord.getV().getStoreMerchantProducts() != null) {
                // Store products join the same map, so the price and coupon steps reach them as
                // well as the top-level products.
                for (BusinessProduct storeMP : dataRecord.getV().getStoreMerchantProducts()) {
                    map.put(storeMP.getId(), storeMP);
                }
            }
        }
        if (map.size() > 0) {
            calcProductPrice(map, processorContext.getCompanyId());
            // The coupon step receives the same map right after the price step, so it sees
            // whatever the price step changed on those products.
            calcProductCoupon(map, processorContext.getCompanyId());
        }
    }
}
