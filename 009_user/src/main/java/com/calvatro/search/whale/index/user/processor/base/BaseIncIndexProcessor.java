package com.calvatro.search.whale.index.user.processor.base;

import com.calvatro.search.whale.data.model.user.UserProfileSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIncIndexProcessor implements Processor {

    public abstract void index(List<UserProfileSearch> userProfileSearchs, String indexAlias, String index_type, Long companyId) throws Exception;

    public String getName() {
        return BaseIncIndexProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords=processorContext.getDataRecords();
        List<UserProfileSearch> userProfileSearchs = new ArrayList<>();
        for (DataRecord<UserProfileSearch> dataRecord : dataRecords) {
            UserProfileSearch userProfileSearch = dataRecord.getV();
            userProfileSearchs.add(userProfileSearch);
        }
        // There is no size check here, unlike the other base processors, so index is called even
        // for an empty batch.
        index(userProfileSearchs, processorContext.getIndexName(), processorContext.getIndexType(), processorContext.getCompanyId());
    }
}
