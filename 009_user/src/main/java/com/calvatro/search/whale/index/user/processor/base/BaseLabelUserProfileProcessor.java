package com.calvatro.search.whale.index.user.processor.base;

import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLabelUserProfileProcessor implements Processor {

    public abstract void calcLabelUserProfile(Map<Long, BusinessUser> userMap, Long companyId) throws Exception;
    public abstract void calcManualLabelUserProfile(Map<Long, BusinessUser> userMap, Long companyId);
    public abstract void calcSystemLabelUserProfile(Map<Long, BusinessUser> userMap, Long companyId);
    public abstract void calcSystemChannelUserProfile(Map<Long, BusinessUser> businessUserMap, Long companyId);

    public String getName() {
        return BaseLabelUserProfileProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords=processorContext.getDataRecords();
        Map<Long, BusinessUser> map = new HashMap<Long,BusinessUser>(dataRecords.size());
        for(DataRecord<BusinessUser> dataRecord :dataRecords){
            BusinessUser businessUser = dataRecord.getV();
            if(null!=businessUser) {
                // Keyed by getId, not getUser_id as in BaseUserProcessor. When two users share an
                // id, only the later one stays in the map.
                map.put(businessUser.getId(),businessUser);
            }
        }
        if(map.size()>0) {
            this.calcLabelUserProfile(map, processorContext.getCompanyId());
            this.calcManualLabelUserProfile(map, processorContext.getCompanyId());
            this.calcSystemLabelUserProfile(map, processorContext.getCompanyId());
            this.calcSystemChannelUserProfile(map, processorContext.getCompanyId());
        }
    }
}
