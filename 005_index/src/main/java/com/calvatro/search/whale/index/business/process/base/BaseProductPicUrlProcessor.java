/*
 * Keys the batch's top-level products by id and calls calcProductPicUrl once with the map, a list
 * of its ids and the company id. An empty batch makes no call.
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
 * Hands the batch's products, keyed by id, to calcProductPicUrl with their ids.
 */
public abstract class BaseProductPicUrlProcessor implements Processor {

    public abstract void calcProductPicUrl(Map<Long, BusinessProduct> maps, List<Long> merchantProdIdList, Long companyId) throws Exception;

    public String getName() {
        return BaseProductPicUrlProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        Map<Long, BusinessProduct> map = new LinkedHashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            map.put(dataRecord.getV().getId(), dataRecord.getV());
        }
        if (map.size() > 0) {
            // The id list is a new ArrayList copied from the key set, in first-seen order without
            // duplicates. Changing that list does not change the map.
            calcProductPicUrl(map, new ArrayList<>(map.keySet()), processorContext.getCompanyId());
        }
    }
}
