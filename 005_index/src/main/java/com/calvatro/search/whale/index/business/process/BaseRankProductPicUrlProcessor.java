/*
 * Gathers the records of one processor context into a map from product id to product and an
 * ordered list of distinct merchant product ids. Both go to the subclass's calcProductPicUrl
 * together with the context's company id. Products without a merchant product id still enter the
 * map. The subclass is not called when the context holds no records.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands the products keyed by id together with the merchant-level product ids whose pictures they
 * show.
 */
public abstract class BaseRankProductPicUrlProcessor implements Processor {

    /**
     * The map holds the records' own product objects, so changes the subclass makes to them reach
     * the records.
     */
    public abstract void calcProductPicUrl(Map<Long, BusinessProduct> map, List<Long> merchantProductIdSet, Long companyId) throws Exception;

    public String getName() {
        return BaseRankProductPicUrlProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        Map<Long, BusinessProduct> map = new HashMap<>();
        // A LinkedHashSet keeps first-seen order and drops repeats: products 1, 2 and 3 with
        // merchant ids 5, 5 and null give a map of three and the list [5].
        Set<Long> merchantProductIds = new LinkedHashSet<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            // Two records with the same product id leave only the later one in the map.
            map.put(businessProduct.getId(), businessProduct);
            if (businessProduct.getMerchant_product_id() != null) {
                merchantProductIds.add(businessProduct.getMerchant_product_id());
            }
        }
        if (map.size() > 0) {
            calcProductPicUrl(map, new ArrayList<>(merchantProductIds), processorContext.getCompanyId());
        }
    }
}
