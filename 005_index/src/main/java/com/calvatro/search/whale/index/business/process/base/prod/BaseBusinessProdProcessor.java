/*
 * Turns each Product record in the context into a BusinessProd through the subclass's convert and
 * then replaces the context's record list with the results. The company id goes into SystemContext
 * before any conversion, so convert can read it there. A null from convert drops that record, so
 * the output list can be shorter than the input.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将 Product 转 BusinessProd, 具体转换由子类实现
 */
public abstract class BaseBusinessProdProcessor implements Processor {

    /**
     * 把 Product 转 BusinessProd
     *
     * @param product
     * @return
     */
    public abstract BusinessProd convert(Product product) throws Exception;

    /**
     * Every subclass that does not override this reports the base class's simple name.
     */
    public String getName() {
        return BaseBusinessProdProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        List<DataRecord> newDataRecords = new ArrayList<>();
        Map<Long, BusinessProd> map = new HashMap<>();
        SystemContext.setCompanyId(processorContext.getCompanyId());
        // The raw list is read as Product records, so a record holding any other type fails with a
        // ClassCastException here.
        for (DataRecord<Product> dataRecord : dataRecords) {
            Product product = dataRecord.getV();
            BusinessProd businessProduct = convert(product);
            if (businessProduct != null) {
                newDataRecords.add(new DataRecord(businessProduct));
                map.put(businessProduct.getId(), businessProduct);
            }
        }
        processorContext.setDataRecords(newDataRecords);
    }
}
