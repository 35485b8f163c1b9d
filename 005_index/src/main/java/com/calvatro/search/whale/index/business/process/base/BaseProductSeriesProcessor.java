/*
 * Groups the top-level products of the batch (store product lists are not walked) by parent id. It
 * calls calcSeriesType once with the full id map and both groupings. A product only enters
 * storeSeriesMpIdMap when it also entered seriesMpMap.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the products of a batch by series: seriesMpMap holds each series (parent) id's member ids,
 * storeSeriesMpIdMap the same for store products (those with a store).
 */
public abstract class BaseProductSeriesProcessor implements Processor {

    public abstract void calcSeriesType(Map<Long, BusinessProduct> businessMap, Map<Long, List<Long>> seriesMpMap,
                                        Map<Long, List<Long>> storeSeriesMpIdMap, Long companyId) throws Exception;

    public String getName() {
        return BaseProductSeriesProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // Plain HashMaps, so the callee gets no order. A repeated id overwrites its businessMap
        // entry but is appended twice to the id lists.
        Map<Long, BusinessProduct> businessMap = new HashMap<>();
        Map<Long, List<Long>> seriesMpMap = new HashMap<>();
        Map<Long, List<Long>> storeSeriesMpIdMap = new HashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            businessMap.put(businessProduct.getId(), businessProduct);
            Long seriesId = businessProduct.getParentId();
            // A null or 0 parent id means the product has no series and appears only in
            // businessMap. Example: products 11 and 12 with parent 5, where 12 has store 3, give
            // seriesMpMap {5:[11,12]} and storeSeriesMpIdMap {5:[12]}.
            if (seriesId != null && seriesId != 0) {
                seriesMpMap.computeIfAbsent(seriesId, k -> new ArrayList<>()).add(businessProduct.getId());
                // Only a positive store id counts; null, 0 and negative ids are left out of the
                // store grouping.
                if (businessProduct.getStoreId() != null && businessProduct.getStoreId() > 0) {
                    storeSeriesMpIdMap.computeIfAbsent(seriesId, k -> new ArrayList<>()).add(businessProduct.getId());
                }
            }
        }
        // calcSeriesType still runs when both groupings are empty, as long as the batch had any
        // product.
        if (businessMap.size() > 0) {
            calcSeriesType(businessMap, seriesMpMap, storeSeriesMpIdMap, processorContext.getCompanyId());
        }
    }
}
