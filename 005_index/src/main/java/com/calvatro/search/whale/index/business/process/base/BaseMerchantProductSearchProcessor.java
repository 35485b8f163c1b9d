/*
 * Replaces the context's product records with document records. Each product and each of its store
 * products goes through convert with one batch-wide time string, and only non-null results are
 * kept. After this step the context holds MerchantProductSearch records, so later steps must read
 * that type instead of BusinessProduct.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns each product of the batch and each of its store products into its document; the records
 * become the documents.
 */
public abstract class BaseMerchantProductSearchProcessor implements Processor {

    /**
     * Returning null leaves that product out of the output; updateTime is the same string for
     * every product of the batch.
     */
    public abstract MerchantProductSearch convert(BusinessProduct businessProduct, String updateTime) throws Exception;

    public String getName() {
        return BaseMerchantProductSearchProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        // Formatted once per batch in the default time zone as year-month-day_hour-minute-second,
        // so every document of one batch carries an identical value.
        String updateTime = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
        List<DataRecord> newDataRecords = new ArrayList<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct businessProduct = dataRecord.getV();
            List<BusinessProduct> products = new ArrayList<>();
            products.add(businessProduct);
            if (businessProduct.getStoreMerchantProducts() != null) {
                products.addAll(businessProduct.getStoreMerchantProducts());
            }
            for (BusinessProduct product : products) {
                MerchantProductSearch merchantProductSearch = convert(product, updateTime);
                if (merchantProductSearch != null) {
                    // Output order follows input order, each owner followed by its store products'
                    // documents.
                    newDataRecords.add(new DataRecord(merchantProductSearch));
                }
            }
        }
        // If every convert returns null, or the batch is empty, the context ends up with an empty
        // record list.
        processorContext.setDataRecords(newDataRecords);
    }
}
