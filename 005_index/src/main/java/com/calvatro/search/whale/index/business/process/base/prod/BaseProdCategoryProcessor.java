/*
 * Passes each BusinessProd record, in list order, to the subclass's calcProductCategory, which
 * changes the product in place. The context's record list is never replaced, so later processors
 * see the same objects with whatever the subclass set on them.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算商城分类, 具体计算由子类实现
 */
public abstract class BaseProdCategoryProcessor implements Processor {

    /**
     * 计算商城分类
     *
     * @param businessProd
     * @throws Exception
     */
    public abstract void calcProductCategory(BusinessProd businessProd) throws Exception;

    /**
     * Subclasses that do not override this all report the base class's simple name.
     */
    public String getName() {
        return BaseProdCategoryProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        Long companyId = processorContext.getCompanyId();
        List<BusinessProd> businessProducts = new ArrayList<>();
        for (DataRecord<BusinessProd> dataRecord : dataRecords) {
            BusinessProd businessProduct = dataRecord.getV();
            businessProducts.add(businessProduct);
            calcProductCategory(businessProduct);
        }
    }
}
