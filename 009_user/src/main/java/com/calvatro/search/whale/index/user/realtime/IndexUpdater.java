package com.calvatro.search.whale.index.user.realtime;

import com.calvatro.search.whale.data.model.user.UserProfileSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.es.request.ESIndexRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elasticsearch.ElasticsearchException;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndexUpdater {
    static Logger log= LoggerFactory.getLogger(IndexUpdater.class);

    /**
     * Each document is built by UserProfileIndexSwitcher.convert and keyed by the object's
     * getIndexId. All documents go into a single bulk call, so the list size sets the request
     * size.
     */
    public static void update(RestHighLevelClient client, List<UserProfileSearch> userProfileSearchs, String indexName, String index_type )  throws Exception{

        List<ESIndexRequest> esIndexRequests = new ArrayList<>();
        for(UserProfileSearch userProfileSearch:userProfileSearchs){
            Map<String, Object> map = UserProfileIndexSwitcher.convert(userProfileSearch);
            //重新放入自定义字段
            map.remove("customFields");
            // The nested customFields entry is dropped and its entries are copied to the top level
            // of the document, so each custom field is indexed as a field of its own. A custom key
            // equal to an existing field name overwrites that field.
            if(userProfileSearch.getCustomFields() != null && userProfileSearch.getCustomFields().size() > 0) {
                map.putAll(userProfileSearch.getCustomFields());
            }
            ESIndexRequest esIndexRequest = new ESIndexRequest(indexName,index_type,userProfileSearch.getIndexId(),map);
            esIndexRequests.add(esIndexRequest);
        }

        BulkResponse bulkResponse = ESService.index(client,esIndexRequests);
        if (null!=bulkResponse&&bulkResponse.hasFailures()) {
            log.error("index error : {}", bulkResponse.buildFailureMessage());
        }else {
            String clusterName = ESClient.getClusterName();
            log.info("send to " + clusterName + " index " + indexName + " type " + index_type + " doc size: " + userProfileSearchs.size());
        }
    }

    /**
     * Converts each numeric id with String.valueOf, so 42L becomes "42", and deletes them all in
     * one request through deleteByIndexId.
     */
    public static void delete(RestHighLevelClient client, List<Long> ids, String indexName,String type) throws ElasticsearchException, IOException {
        List<String> ids_str = new ArrayList<>();
        for (Long id : ids) {
            ids_str.add(String.valueOf(id));
        }
        deleteByIndexId(client, ids_str,indexName,type);
    }

    public static void deleteByIndexId(RestHighLevelClient client, List<String> ids, String indexName,String type) throws ElasticsearchException, IOException {
        ESDeleteRequest esDeleteRequest = new ESDeleteRequest(indexName,type,ids);
        BulkResponse bulkResponse = ESService.delete(client,esDeleteRequest);
        if (bulkResponse!=null&&bulkResponse.hasFailures()) {
            log.error("delete error : "+bulkResponse.buildFailureMessage());
        }
    }
}
