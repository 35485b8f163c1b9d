/*
 * Flattens the batch into one list and calls calc once with the context's company id. The list
 * holds each record's product followed by its store products. Nothing is returned and the
 * context's records are not replaced, so calc must change the products in place.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the batch's products together with their store products to calc, for the steps that
 * fill one kind of field on each of them.
 */
public abstract class BaseMerchantProductFieldProcessor implements Processor {

    /**
     * Runs only for a non-empty list. The list order is owner, its store products, then the next
     * owner. A null store list adds nothing.
     */
    public abstract void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception;

    public String getName() {
        // Uses getClass, so each subclass reports its own simple name.
        return getClass().getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<BusinessProduct> businessProducts = new ArrayList<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            businessProducts.add(dataRecord.getV());
            if (dataRecord.getV().getStoreMerchantProducts() != null) {
                businessProducts.addAll(dataRecord.getV().getStoreMerchantProducts());
            }
        }
        if (!businessProducts.isEmpty()) {
            calc(businessProducts, processorContext.getCompanyId());
        }
    }
}
