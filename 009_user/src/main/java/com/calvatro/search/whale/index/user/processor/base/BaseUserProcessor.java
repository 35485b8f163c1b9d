package com.calvatro.search.whale.index.user.processor.base;

import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseUserProcessor implements Processor {

    public abstract BusinessUser convert(UserProfile userProfile) throws Exception;
    public abstract void calcUserMember(Map<Long, BusinessUser> userMap, Long companyId) throws Exception;
    public abstract void calcUserAddress(Map<Long, BusinessUser> userNewMap, Long companyId) throws Exception;
    public abstract void calcUserSocialAccount(Map<Long, BusinessUser> userMap, Long companyId) throws Exception;
    public abstract void calcUserMP(Map<Long, BusinessUser> userMap, Long companyId) throws Exception;
    public abstract void calcUserChannel(Map<Long, BusinessUser> bussinessUserMap, Long companyId) throws Exception;

    public String getName() {
        return BaseUserProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<DataRecord> dataRecords=processorContext.getDataRecords();
        List<DataRecord> newDataRecords=new ArrayList<DataRecord>();
        Map<Long, BusinessUser> map =new HashMap<Long,BusinessUser>();
        for(DataRecord<UserProfile> dataRecord :dataRecords){
            UserProfile userProfile = dataRecord.getV();
            BusinessUser businessUser = this.convert(userProfile);
            // A null from convert drops the profile: it gets neither a new record nor a map entry.
            if(null!=businessUser) {
                newDataRecords.add(new DataRecord(businessUser));
                // If two profiles share a user_id, both stay in the new records but only the later
                // one is in the map, so the hooks never see the earlier one.
                map.put(businessUser.getUser_id(),businessUser);
            }
        }
        if(map.size()>0) {
            this.calcUserMember(map, processorContext.getCompanyId());
            this.calcUserAddress(map, processorContext.getCompanyId());
            this.calcUserSocialAccount(map, processorContext.getCompanyId());
            this.calcUserMP(map, processorContext.getCompanyId());
            this.calcUserChannel(map, processorContext.getCompanyId());
        }
        // Runs even when nothing converted, leaving the context with an empty record list.
        processorContext.setDataRecords(newDataRecords);
    }
}
