/*
 * Turns the context's records into an insertion-ordered map from product id to product. It then
 * lets the subclass add series members through putSeriesMerchantProduct and calculates every
 * product with calcProduct, in that order, so calcProduct sees the added members. Finally it
 * replaces the context's records with one record per map value.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * First step of the merchant-product chains: adds the series members, then fills each product;
 * the records become the products of the map.
 */
public abstract class BaseBusinessProductProcessor implements Processor {

    /**
     * Products put into the map here become records for the later processors as well.
     */
    public abstract void putSeriesMerchantProduct(Map<Long, BusinessProduct> map, Long companyId) throws Exception;

    public abstract void calcProduct(Map<Long, BusinessProduct> map) throws Exception;

    public String getName() {
        return BaseBusinessProductProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        Map<Long, BusinessProduct> map = new LinkedHashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            // Null values are dropped; a repeated id keeps the later product in the first one's
            // position.
            if (businessProduct != null) {
                map.put(businessProduct.getId(), businessProduct);
            }
        }
        // An empty batch returns without calling either hook and leaves the context's records
        // unchanged.
        if (map.isEmpty()) {
            return;
        }
        putSeriesMerchantProduct(map, processorContext.getCompanyId());
        calcProduct(map);
        List<DataRecord> newDataRecords = new ArrayList<>();
        for (BusinessProduct businessProduct : map.values()) {
            newDataRecords.add(new DataRecord(businessProduct));
        }
        // Replaces the old records, so later processors see the added series members and each id
        // only once.
        processorContext.setDataRecords(newDataRecords);
    }
}
