/*
 * Calls doSegment on each platform product of the batch in order, one at a time. The context's
 * records are left as the same objects.
 */
package com.calvatro.search.whale.index.business.process.base.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

public abstract class BaseProdSegmentProcessor implements Processor {

    /**
     * An exception stops the loop, leaving the later products unsegmented.
     */
    public abstract void doSegment(BusinessProd businessProd) throws Exception;

    public String getName() {
        return BaseProdSegmentProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        for (DataRecord<BusinessProd> dataRecord : processorContext.getDataRecords()) {
            doSegment(dataRecord.getV());
        }
    }
}
