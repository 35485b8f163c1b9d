package com.calvatro.search.backend.api.util;

import java.io.IOException;

import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;

/**
 * Index checks and creation on the collector's Elasticsearch.
 */
public class ESService {

    public static boolean indexExists(String indexName) throws IOException {
        return ESClient.getClient().indices().exists(new GetIndexRequest(indexName), RequestOptions.DEFAULT);
    }

    /**
     * Creates the index with the mapping, given as the JSON of its properties.
     */
    public static void createIndex(String indexName, String mappingJson) throws IOException {
        CreateIndexRequest request = new CreateIndexRequest(indexName).mapping(mappingJson, XContentType.JSON);
        ESClient.getClient().indices().create(request, RequestOptions.DEFAULT);
    }
}
