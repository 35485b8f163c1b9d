/*
 * Collects the ProductSearch value of every record in the context into one list. It then makes a
 * single call to the subclass's index with that list and the context's index name, index type and
 * company id. The record list itself is left unchanged.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.ProductSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集 ProductSearch 并交由子类建立索引
 */
public abstract class BaseProdIncIndexProcessor implements Processor {

    /**
     * 进行索引
     *
     * @param productSearchs
     * @param indexName
     * @param indexType
     * @param companyId
     * @throws Exception
     */
    public abstract void index(List<ProductSearch> productSearchs, String indexName, String indexType, Long companyId) throws Exception;

    public String getName() {
        return BaseProdIncIndexProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        List<ProductSearch> productSearchs = new ArrayList<>();
        // Records are read as ProductSearch, so an earlier step must already have replaced them
        // with ProductSearch values. An empty record list still reaches index with an empty list.
        for (DataRecord<ProductSearch> dataRecord : dataRecords) {
            ProductSearch productSearch = dataRecord.getV();
            productSearchs.add(productSearch);
        }
        index(productSearchs, processorContext.getIndexName(), processorContext.getIndexType(), processorContext.getCompanyId());
    }
}
