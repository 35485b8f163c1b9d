/*
 * Flattens the batch into one list holding each record's product followed by its store products,
 * and passes that list to setCustomIndexField.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the batch's products and their store products to setCustomIndexField.
 */
public abstract class BaseCustomMerchantProductProcessor implements Processor {

    /**
     * The list mixes merchant-level and store-level products, with each product's store products
     * right after it.
     */
    public abstract void setCustomIndexField(List<BusinessProduct> businessProductList);

    public String getName() {
        return BaseCustomMerchantProductProcessor.class.getSimpleName();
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
        // Each record adds at least its own product, so the hook is skipped only for an empty
        // batch.
        if (!businessProducts.isEmpty()) {
            setCustomIndexField(businessProducts);
        }
    }
}
