/*
 * Builds one id-keyed map of the batch's top-level products and, when it has entries, calls
 * calcSystemLabel and then calcManualLabel on that same map. The manual step therefore starts only
 * after the system step has returned. Store products are not added.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands the batch's products, keyed by id, to calcSystemLabel and calcManualLabel.
 */
public abstract class BaseMerchantProductLabelProcessor implements Processor {

    public abstract void calcSystemLabel(Map<Long, BusinessProduct> map, Long companyId);

    public abstract void calcManualLabel(Map<Long, BusinessProduct> map, Long companyId);

    public String getName() {
        // Every subclass reports this base's name, not its own.
        return BaseMerchantProductLabelProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // LinkedHashMap keeps first-seen order; a repeated id keeps its first position but holds
        // the later record's product.
        Map<Long, BusinessProduct> map = new LinkedHashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            map.put(dataRecord.getV().getId(), dataRecord.getV());
        }
        if (map.size() > 0) {
            calcSystemLabel(map, processorContext.getCompanyId());
            calcManualLabel(map, processorContext.getCompanyId());
        }
    }
}
