/*
 * Platform-product form of the picture step. It keys the batch's BusinessProd records by id and
 * calls calcProductPicUrl once with the map and company id, without the separate id list the
 * merchant-product form passes. An empty batch makes no call.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply calcProductPicUrl and change the products in the map in place.
 */
public abstract class BaseProdPicUrlProcessor implements Processor {

    public abstract void calcProductPicUrl(Map<Long, BusinessProd> map, Long companyId) throws Exception;

    public String getName() {
        return BaseProdPicUrlProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // HashMap, so no order reaches the callee; a repeated id keeps the last record's product.
        Map<Long, BusinessProd> map = new HashMap<>();
        for (DataRecord<BusinessProd> dataRecord : processorContext.getDataRecords()) {
            map.put(dataRecord.getV().getId(), dataRecord.getV());
        }
        if (map.size() > 0) {
            calcProductPicUrl(map, processorContext.getCompanyId());
        }
    }
}
