/*
 * Gathers the business products carried by the context's data records into a map and an id list,
 * then hands them with the company id to a subclass's sale-number calculation. The subclass
 * decides how sale numbers are computed and stored. Nothing is handed on when the context has no
 * records.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRankMerchantProductSaleNumProcessor implements Processor {

    /**
     * Receives products keyed by id, store id and channel code, plus every product id in record
     * order and the context's company id converted to a long.
     */
    public abstract void calcMerchantProductSaleNum(Map<String, BusinessProduct> map, List<Long> merchantProductIds, Long companyId) throws Exception;

    public String getName() {
        // Returns the base class's simple name for every subclass.
        return BaseRankMerchantProductSaleNumProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        Map<String, BusinessProduct> map = new HashMap<String, BusinessProduct>();
        List<Long> merchantProductIds = new ArrayList<Long>();
        Long companyId = processorContext.getCompanyId().longValue();
        for (DataRecord<BusinessProduct> dataRecord : dataRecords) {
            BusinessProduct businessProduct = dataRecord.getV();
            Long mpId = businessProduct.getId();
            merchantProductIds.add(mpId);
            // Example: id 7, store 3, channel "c1" gives the key "7_3_c1". Records sharing a key
            // leave only the last product in the map, while merchantProductIds keeps one entry per
            // record, repeated ids included.
            map.put(mpId + "_" + businessProduct.getStoreId() + "_" + businessProduct.getChannelCode(), businessProduct);
        }

        // Skips the subclass call when the context had no records.
        if (map.size() > 0)
            calcMerchantProductSaleNum(map, merchantProductIds, companyId);
    }

}
