package com.calvatro.search.backend.api.util;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * The Elasticsearch client of the request-log collector, for the host its settings name (a bean of
 * applicationContext-beans.xml sets it; default http://127.0.0.1:9200). Built on first use.
 */
public class ESClient {

    private static String host = "http://127.0.0.1:9200";
    private static RestHighLevelClient client;

    public void setHost(String host) {
        ESClient.host = host;
    }

    public static synchronized RestHighLevelClient getClient() {
        if (client == null) {
            client = new RestHighLevelClient(RestClient.builder(HttpHost.create(host)));
        }
        return client;
    }
}
