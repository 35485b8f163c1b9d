/*
 * Builds one shared RestHighLevelClient from the comma-separated es.host setting and keeps it for
 * the life of the program. Double-checked locking on the volatile field creates the client at most
 * once. The cluster name is fetched from the cluster's info call on first use and then cached. The
 * client field is never reset, so closing the returned client would break every later caller.
 */
package com.calvatro.search.whale.es.api;

import com.calvatro.search.whale.common.util.ConfigUtil;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * The one Elasticsearch client of the program, on the hosts of the setting es.host (comma
 * separated, default http://127.0.0.1:9200).
 */
public class ESClient {

    /**
     * Volatile so that a thread passing the unlocked null check in getClient sees a fully built
     * client.
     */
    private static volatile RestHighLevelClient client;

    private static volatile String clusterName;

    public static RestHighLevelClient getClient() throws IOException {
        if (client == null) {
            synchronized (ESClient.class) {
                if (client == null) {
                    String[] hosts = ConfigUtil.get("es.host", "http://127.0.0.1:9200").split(",");
                    HttpHost[] httpHosts = new HttpHost[hosts.length];
                    for (int i = 0; i < hosts.length; i++) {
                        httpHosts[i] = HttpHost.create(hosts[i].trim());
                    }
                    client = new RestHighLevelClient(RestClient.builder(httpHosts));
                }
            }
        }
        return client;
    }

    public static String getClusterName() throws IOException {
        if (clusterName == null) {
            // No lock here, so concurrent first callers may each send the info request; each
            // stores the name it gets back.
            clusterName = getClient().info(RequestOptions.DEFAULT).getClusterName();
        }
        return clusterName;
    }
}
