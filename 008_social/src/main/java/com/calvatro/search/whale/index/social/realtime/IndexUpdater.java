/*
 * Wraps bulk indexing and bulk deletion of post documents in Elasticsearch, logging per-document
 * failures instead of raising them. update converts each PostSearch to a field map through
 * SocialIndexSwitcher and sends every document in one bulk index call, keyed by the post's index
 * id. delete turns numeric ids into strings and passes them to deleteByIndexId, which sends a
 * single bulk delete.
 */
package com.calvatro.search.whale.index.social.realtime;

import com.calvatro.search.whale.data.model.social.PostSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import com.calvatro.search.whale.index.social.full.SocialIndexSwitcher;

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
    static Logger log = LoggerFactory.getLogger(IndexUpdater.class);

    /**
     * Builds one request per post, in list order, and an empty list still goes to ESService.index.
     * A null response falls into the else branch and is logged as sent. The logged size is
     * postSearches.size(), not the number of documents Elasticsearch accepted.
     */
    public static void update(RestHighLevelClient client, List<PostSearch> postSearches, String indexName, String indexType) throws Exception {
        List<ESIndexRequest> esIndexRequests = new ArrayList<>();

        for (PostSearch postSearch : postSearches) {
            Map<String, Object> map = SocialIndexSwitcher.convert(postSearch);
            ESIndexRequest esIndexRequest = new ESIndexRequest(indexName, indexType, postSearch.getIndexId(),
                    map);
            esIndexRequests.add(esIndexRequest);
        }

        BulkResponse bulkResponse =
                ESService.index(client, esIndexRequests);

        if (null != bulkResponse && bulkResponse.hasFailures()) {//有错误
            log.error("index error : {}", bulkResponse.buildFailureMessage());
        }else{
            String clusterName = ESClient.getClusterName();
            log.info("send to "+clusterName+ " index "+indexName+" type "+indexType+" doc size: " + postSearches.size());
        }
    }

    /**
     * String.valueOf turns id 42 into "42", matching the string document ids deleteByIndexId
     * expects. A null element becomes "null".
     */
    public static void delete(RestHighLevelClient client, List<Long> ids, String indexName, String type) throws ElasticsearchException, IOException {
        List<String> ids_str = new ArrayList<String>();
        for (Long id : ids) {
            ids_str.add(String.valueOf(id));
        }

        deleteByIndexId(client, ids_str, indexName, type);
    }

    /**
     * All ids go into one ESDeleteRequest. Failures are only logged with the bulk failure message,
     * so the caller continues as if the delete succeeded.
     */
    public static void deleteByIndexId(RestHighLevelClient client, List<String> ids, String indexName, String type) throws ElasticsearchException, IOException {
        ESDeleteRequest esDeleteRequest = new ESDeleteRequest(indexName, type, ids);
        BulkResponse bulkResponse = ESService.delete(client, esDeleteRequest);
        if (bulkResponse != null && bulkResponse.hasFailures()) {
            log.error("social delete error : " + bulkResponse.buildFailureMessage());
        }
    }


}
