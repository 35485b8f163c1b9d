/*
 * Re-indexes a chosen set of posts for one company on demand. process first removes the posts'
 * documents from the given alias and from every extra index listed by
 * SocialPostIncIndexProcessorBuilder. It then reloads the posts through BaseSocialPostService,
 * wraps each one in a DataRecord and runs the records through the builder's processor chain via a
 * single ProcessorContext. Because deletion comes before the reload, a post that no longer loads
 * ends up absent from the index rather than stale. The loaded posts are returned as JSON.
 */
package com.calvatro.search.whale.index.social.realtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.social.Post;
import com.calvatro.search.whale.data.social.service.BaseSocialPostService;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.social.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.social.business.process.build.SocialPostIncIndexProcessorBuilder;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SocialIncIndex {

    private static Logger log = LoggerFactory.getLogger(SocialIncIndex.class);

    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();

    @Autowired
    BaseSocialPostService baseSocialPostService;


    /**
     * When isSendIndexRequest is false, nothing is deleted, queried or indexed, and postList stays
     * null, so the reply is Gson's JSON for null. companyId scopes the post query and is also
     * handed to the processors through the context.
     */
    public String process(List<Long> postIds, boolean isSendIndexRequest, String indexAlias, String indexType, Long companyId) throws Exception {
        // CollectionUtils.isEmpty already covers null. Either case returns a plain message instead
        // of JSON.
        if (null == postIds || CollectionUtils.isEmpty(postIds)){
            return "SocialIncIndex: postIds can not be null";
        }
        List<Post> postList = null;
        if (isSendIndexRequest) {
            List<Processor> processors = new SocialPostIncIndexProcessorBuilder().build();
            List<String> postIdStringList = postIds.stream().map(String::valueOf).collect(Collectors.toList());
            // The delete happens before the query on purpose. Ids whose posts are gone from the
            // source are removed rather than left behind with old content.
            deleteSocialIndexById(postIdStringList, indexAlias, indexType);

            postList = baseSocialPostService.querySocialPostByIds(postIds, companyId);
            List<DataRecord> dataRecords = new ArrayList<DataRecord>();
            if (CollectionUtils.isNotEmpty(postList)) {
                for (Post post : postList) {
                    dataRecords.add(new DataRecord(post));
                }
            }

            // The processor chain only runs when at least one post was loaded, so the processors
            // never see an empty context.
            if (dataRecords.size() > 0) {
                batchIncIndex(dataRecords, processors, indexAlias, indexType, companyId, "");
            }
        }

        return GsonUtil.getGson().toJson(postList);
    }

    /**
     * Each processor runs in list order against the same context, which carries the index name,
     * type, company id and rank version. process always passes an empty string as v. dataList is
     * cleared after the last processor, which also empties the caller's list because it is the
     * same object.
     */
    private void batchIncIndex(List<DataRecord> dataList, List<Processor> processors, String indexName, String type, Long companyId, String v) throws Exception {
        ProcessorContext processorContext = new ProcessorContext(dataList);
        processorContext.setIndexName(indexName);
        processorContext.setIndexType(type);
        processorContext.setCompanyId(companyId);
        processorContext.setRankVersion(v);
        for (Processor processor : processors) {
            processor.process(processorContext);
        }

        dataList.clear();
    }

    /**
     * Removes the ids from the alias first, then from each IndexInfo entry in turn. An IOException
     * from any delete stops the remaining ones and propagates to process before any posts are
     * reloaded.
     */
    private void deleteSocialIndexById(List<String> deletedIds, String indexAlias, String indexType) throws IOException {
        RestHighLevelClient client = ESClient.getClient();
        IndexUpdater.deleteByIndexId(client, deletedIds, indexAlias, indexType); //default index
        log.info("social deletedIds : {} indexName : {} indexType : {}", deletedIds, indexAlias, indexType);
        List<IncIndexProcessor.IndexInfo> indexInfoList = SocialPostIncIndexProcessorBuilder.getIndexInfoList();
        if (CollectionUtils.isNotEmpty(indexInfoList)) {
            for (IncIndexProcessor.IndexInfo indexInfo : indexInfoList) {
                IndexUpdater.deleteByIndexId(client, deletedIds, indexInfo.getIndexName(), indexInfo.getIndexType());
                log.info("social deletedIds : {} indexName : {} indexType : {}", deletedIds, indexInfo.getIndexName(), indexInfo.getIndexType());
            }
        }
    }

}
