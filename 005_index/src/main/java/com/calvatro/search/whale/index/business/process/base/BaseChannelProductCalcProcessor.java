/*
 * For each record's product, calls copyParentProductProperties on every store product in its store
 * list, with the product as parent. This class copies nothing itself and leaves the records in
 * place.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

/**
 * Gives each store product the properties of its merchant product.
 */
public abstract class BaseChannelProductCalcProcessor implements Processor {

    /**
     * Receives the store product to change and the merchant product it belongs to.
     */
    public abstract void copyParentProductProperties(BusinessProduct businessProduct, BusinessProduct parentProduct) throws Exception;

    public String getName() {
        return BaseChannelProductCalcProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct parent = dataRecord.getV();
            // A null store list means the product has no store products, so nothing is called for
            // it.
            if (parent.getStoreMerchantProducts() != null) {
                for (BusinessProduct storeMP : parent.getStoreMerchantProducts()) {
                    // Store products get whatever the parent holds at this point; later changes to
                    // the parent are not carried over.
                    copyParentProductProperties(storeMP, parent);
                }
            }
        }
    }
}
