/*
 * Calls dosegment once per product, in batch order, each owner before its store products. There is
 * no empty-batch check, and the records in the context stay the same objects.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

/**
 * Segments each product of the batch and each of its store products.
 */
public abstract class BaseSegmentProcessor implements Processor {

    /**
     * Works on one product in place. An exception ends the loop, so later products of the batch
     * are not segmented.
     */
    public abstract void dosegment(BusinessProduct businessProduct) throws Exception;

    public String getName() {
        return BaseSegmentProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            dosegment(businessProduct);
            if (businessProduct.getStoreMerchantProducts() != null) {
                for (BusinessProduct storeMP : businessProduct.getStoreMerchantProducts()) {
                    dosegment(storeMP);
                }
            }
        }
    }
}
