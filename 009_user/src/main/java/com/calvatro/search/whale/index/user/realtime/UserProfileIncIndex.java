package com.calvatro.search.whale.index.user.realtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvatro.search.whale.api.service.ESRestService;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.model.user.UserUpdateData;
import com.calvatro.search.whale.data.user.service.BaseUserProfileService;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.user.build.UserProfileIncIndexProcessorBuilder;
import com.calvatro.search.whale.index.user.processor.IncIndexProcessor;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserProfileIncIndex {

    private static Logger log = LoggerFactory.getLogger(UserProfileIncIndex.class);

    /**
     * Dates serialize as yyyy-MM-dd'T'HH:mm:ssXXX, which includes a numeric zone offset. This
     * instance builds both the logged payload and the update bodies.
     */
    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();

    @Autowired
    BaseUserProfileService baseUserProfileService;

    /**
     * Returns a message string instead of throwing when userIds is null or empty. With
     * isSendIndexRequest false nothing is written, and the result is Gson's JSON for a null list,
     * the text null.
     */
    public String process(List<Long> userIds,  boolean isSendIndexRequest, String indexAlias, String indexType, Long companyId) throws Exception {

        List<UserProfile> userProfileList = null;
        if (null == userIds || CollectionUtils.isEmpty(userIds)) {
            return "UserProfileIncIndex: userIds can not be null";
        }

        //索引构建
        if(isSendIndexRequest) {
            List<Processor> processors = new UserProfileIncIndexProcessorBuilder().build();
            //将数据放入到待索引列表中去
            baseUserProfileService.putCustomerIdsToList(userIds, companyId);

            // Every requested id is deleted before the profiles are read again. A user the query
            // no longer returns therefore ends up with no document, and users it does return are
            // indexed afresh rather than merged into old documents.
            List<String> userIdStringList = userIds.stream().map(String::valueOf).collect(Collectors.toList());

            //1.先根据ID删除索引数据
            deleteUserIndexById(userIdStringList, indexAlias, indexType);

            //3.处理数据（走processor）
            userProfileList = baseUserProfileService.queryUserProfileByIds(userIds, companyId);
            List<DataRecord> dataRecords = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(userProfileList)) {
                for (UserProfile userProfile : userProfileList) {
                    dataRecords.add(new DataRecord(userProfile));
                }
            }
            //4.构建索引
            if (dataRecords.size() > 0) {
                // Reached only with at least one record. The returned JSON describes the profiles
                // as loaded, not what the processors produced.
                batchIncIndex(dataRecords, processors, indexAlias, indexType, companyId, "");
            }
        }
        //返回数据
        String result = GsonUtil.getGson().toJson(userProfileList);
        return result;
    }

    /**
     * All processors share one context and run in list order, each reading the records the
     * previous one left. Afterwards the caller's list is emptied, so its data cannot be reused.
     */
    private void batchIncIndex(List<DataRecord> dataList, List<Processor> processors,String indexName,String type,Long companyId,String version) throws Exception {
        ProcessorContext processorContext = new ProcessorContext(dataList);
        processorContext.setIndexName(indexName);
        processorContext.setIndexType(type);
        processorContext.setCompanyId(companyId);
        processorContext.setRankVersion(version);
        for (Processor processor : processors) {
            processor.process(processorContext);
        }
        dataList.clear();
    }

    /**
     * 删除指定索引ES库数据
     */
    private void deleteUserIndexById(List<String>deletedIds,String indexAlias,String indexType) throws IOException {
        RestHighLevelClient client = ESClient.getClient();
        IndexUpdater.deleteByIndexId(client, deletedIds,indexAlias,indexType);
        log.info("deletedIds : {} indexName : {} indexType : {}", deletedIds, indexAlias, indexType);
        // After the alias, the same ids are deleted from each index in the builder's static
        // index-info list.
        List<IncIndexProcessor.IndexInfo> indexInfoList = UserProfileIncIndexProcessorBuilder.getIndexInfoList();
        //删除当前索引的数据
        if (CollectionUtils.isNotEmpty(indexInfoList)) {
            for (IncIndexProcessor.IndexInfo indexInfo : indexInfoList) {
                IndexUpdater.deleteByIndexId(client, deletedIds, indexInfo.getIndexName(),indexInfo.getIndexType());
                log.info("deletedIds : {} indexName : {} indexType : {}", deletedIds, indexInfo.getIndexName(), indexInfo.getIndexType());
            }
        }
    }

    public void partFieldUpdate(List<UserUpdateData> dataList, String indexAlias, String indexType) throws Exception {
        log.info("===UserIndex part_field_update===");
        log.info("partFieldUpdate update dataList: {}",gson.toJson(dataList));

        for(UserUpdateData data:dataList){
            // Builds {"doc": {field: value}}, the body shape of an Elasticsearch partial update,
            // so only that one field changes. A user with several entries gets one request per
            // entry.
            Map<String,Map<String,Object>> doc = new HashMap<>();
            Map<String,Object> dataMap = new HashMap<>();
            doc.put("doc",dataMap);
            dataMap.put(data.getField(),data.getValue());
            // The document id is the user id as a decimal string, the same form process uses for
            // deletes.
            doPartFieldUpdate(doc,data.getUserId().toString(),indexAlias,indexType);
        }
    }

    private void doPartFieldUpdate(Object data, String indexKey,String indexAlias,String indexType) throws Exception {
        String jsonString = gson.toJson(data);
        ESRestService.updateIndexById(ConfigUtil.get("admin_url"), indexAlias, indexType, indexKey, jsonString);
        List<IncIndexProcessor.IndexInfo> indexInfoList = UserProfileIncIndexProcessorBuilder.getIndexInfoList();
        //同步更新当前索引的数据
        if (CollectionUtils.isNotEmpty(indexInfoList)) {
            for (IncIndexProcessor.IndexInfo indexInfo : indexInfoList) {
                ESRestService.updateIndexById(ConfigUtil.get("admin_url"), indexInfo.getIndexName(), indexInfo.getIndexType(), indexKey, jsonString);
            }
        }
    }
}
