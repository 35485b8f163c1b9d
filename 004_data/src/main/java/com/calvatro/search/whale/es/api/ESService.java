/*
 * Static wrappers that turn the program's request objects into Elasticsearch high-level client
 * calls: index existence, count, index deletion, bulk write, bulk delete and paged search.
 * indexExists, count, index and delete use the client the caller passes in, while deleteIndex and
 * search take the shared client from ESClient themselves. The bulk methods send every item in one
 * request and return the BulkResponse as it is, so callers see per-item failures only through that
 * response.
 */
package com.calvatro.search.whale.es.api;

import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import com.calvatro.search.whale.es.request.ESSearchRequest;

import java.io.IOException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.action.admin.indices.delete.DeleteIndexRequest;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.core.CountRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.search.builder.SearchSourceBuilder;

/**
 * The Elasticsearch calls of the index jobs.
 */
public class ESService {

    public static boolean indexExists(RestHighLevelClient client, String index) throws IOException {
        return client.indices().exists(new GetIndexRequest(index), RequestOptions.DEFAULT);
    }

    public static long count(RestHighLevelClient client, ESSearchRequest esSearchRequest) throws IOException {
        // Only the index and query are used; the request's type is ignored, and with no query the
        // count covers every document of the index.
        CountRequest countRequest = new CountRequest(esSearchRequest.getIndex());
        if (esSearchRequest.getQueryBuilder() != null) {
            countRequest.query(esSearchRequest.getQueryBuilder());
        }
        return client.count(countRequest, RequestOptions.DEFAULT).getCount();
    }

    /**
     * An index that does not exist is left alone.
     */
    public static void deleteIndex(String index) throws IOException {
        RestHighLevelClient client = ESClient.getClient();
        // The existence check avoids the index-not-found error that delete raises on a missing
        // index.
        if (indexExists(client, index)) {
            client.indices().delete(new DeleteIndexRequest(index), RequestOptions.DEFAULT);
        }
    }

    /**
     * Null when there is nothing to write.
     */
    public static BulkResponse index(RestHighLevelClient client, List<ESIndexRequest> esIndexRequests) throws IOException {
        // Returns null for a null or empty list instead of sending an empty bulk request, which
        // Elasticsearch rejects as having no requests.
        if (CollectionUtils.isEmpty(esIndexRequests)) {
            return null;
        }
        BulkRequest bulkRequest = new BulkRequest();
        for (ESIndexRequest request : esIndexRequests) {
            // The id decides the document, so a repeated id overwrites it; within one bulk the
            // later of two items with the same id wins.
            bulkRequest.add(new IndexRequest(request.getIndex()).id(request.getId()).source(request.getSource()));
        }
        return client.bulk(bulkRequest, RequestOptions.DEFAULT);
    }

    /**
     * Null when there is nothing to delete.
     */
    public static BulkResponse delete(RestHighLevelClient client, ESDeleteRequest esDeleteRequest) throws IOException {
        // An empty or null id list gives null; a null esDeleteRequest itself fails here on the
        // getIds call.
        if (CollectionUtils.isEmpty(esDeleteRequest.getIds())) {
            return null;
        }
        BulkRequest bulkRequest = new BulkRequest();
        for (String id : esDeleteRequest.getIds()) {
            // A missing id does not make the bulk fail; its item reports not_found.
            bulkRequest.add(new DeleteRequest(esDeleteRequest.getIndex(), id));
        }
        return client.bulk(bulkRequest, RequestOptions.DEFAULT);
    }

    public static SearchResponse search(ESSearchRequest esSearchRequest) throws IOException {
        // from and size page the hits: start 20 with count 10 returns hits 21 to 30; Elasticsearch
        // limits from plus size to the index's max_result_window.
        SearchSourceBuilder source = new SearchSourceBuilder()
                .from(esSearchRequest.getStart())
                .size(esSearchRequest.getCount());
        if (esSearchRequest.getQueryBuilder() != null) {
            source.query(esSearchRequest.getQueryBuilder());
        }
        if (CollectionUtils.isNotEmpty(esSearchRequest.getFields())) {
            // Only the named fields come back in each hit's source, with nothing excluded; a null
            // or empty list returns the whole source.
            source.fetchSource(esSearchRequest.getFields().toArray(new String[0]), null);
        }
        return ESClient.getClient().search(new SearchRequest(esSearchRequest.getIndex()).source(source), RequestOptions.DEFAULT);
    }
}
