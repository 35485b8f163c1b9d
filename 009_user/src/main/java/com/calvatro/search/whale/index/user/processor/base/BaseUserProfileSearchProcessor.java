package com.calvatro.search.whale.index.user.processor.base;

import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.UserProfileSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseUserProfileSearchProcessor implements Processor {
    /**
     * Shared by all instances. SimpleDateFormat is not thread-safe, so its one use is inside a
     * synchronized block on it.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    public abstract UserProfileSearch convert(BusinessUser businessUser, String updateTime) throws Exception;

    public String getName() {
        return BaseUserProfileSearchProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords=processorContext.getDataRecords();
        List<DataRecord> newDataRecords=new ArrayList<DataRecord>();
        String indexName = processorContext.getIndexName();
        String updateTime = null;
        // The pattern yields exactly 19 characters. An index name of 19 or more characters has its
        // last 19 characters reused as the update time. Shorter names get the current time in that
        // pattern instead.
        if(indexName.length() < 19 ){
            synchronized (simpleDateFormat) {
                updateTime = simpleDateFormat.format(new Date());
            }
        }else{
            updateTime = indexName.substring(indexName.length()-19);
        }
        for(DataRecord<BusinessUser> dataRecord :dataRecords){
            BusinessUser businessUser = dataRecord.getV();
            UserProfileSearch userProfileSearch = this.convert(businessUser,updateTime);
            // convert has already been called for a null user; such records are then dropped, and
            // any other result is added as convert returned it.
            if(businessUser != null) {
                newDataRecords.add(new DataRecord(userProfileSearch));
            }
        }
        processorContext.setDataRecords(newDataRecords);
    }
}
