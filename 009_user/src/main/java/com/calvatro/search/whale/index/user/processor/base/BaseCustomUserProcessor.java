/*
 * Collects the value of every record in the processor context into a list of BusinessUser objects
 * and hands that list to the subclass's setCustomIndexField. The context's records are not
 * replaced, so the next processor sees the same records.
 */
package com.calvatro.search.whale.index.user.processor.base;

import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCustomUserProcessor implements Processor {

    public String getName() {
        return BaseCustomUserProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords = processorContext.getDataRecords();
        List<BusinessUser> businessUserList = new ArrayList<>();
        for (DataRecord<BusinessUser> dataRecord : dataRecords) {
            BusinessUser businessUser = dataRecord.getV();
            businessUserList.add(businessUser);
        }
        // An empty batch skips the hook entirely, so subclasses never receive an empty list.
        if (businessUserList.size() > 0) {
            setCustomIndexField(businessUserList);
        }
    }
    public abstract void setCustomIndexField(List<BusinessUser> businessUserList);
}
