package com.calvatro.search.whale.es.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest;
import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest.AliasActions;
import org.elasticsearch.action.admin.indices.alias.get.GetAliasesRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A full build writes into a new index named prefix_time, then moves the alias onto it and drops
 * the oldest indexes of the prefix beyond the number to keep. A subclass validates the new index
 * for its kind of documents.
 */
public abstract class EsIndexSwitcher {

    private static Logger log = LoggerFactory.getLogger(EsIndexSwitcher.class);

    public abstract void incIndexRemediation(String startIndexTime, String indexName, List<Integer> companyIds) throws Exception;

    public abstract boolean validate(String indexName) throws Exception;

    public abstract boolean validate(RestHighLevelClient client, String indexName, String indexType, String version,
                                     Long databasesCount) throws Exception;

    public abstract void indexAllDataWithPage(String indexName) throws Exception;

    /**
     * The mapping file is read from the classpath.
     */
    public void createIndex(String time, String indexNamePre, String mappingPath) throws Exception {
        try (InputStream in = EsIndexSwitcher.class.getResourceAsStream(mappingPath)) {
            if (in == null) {
                throw new IOException("mapping " + mappingPath + " not found");
            }
            createIndex(time, indexNamePre, JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /**
     * The mapping is the body of the index creation (settings, mappings), or the mappings alone.
     */
    public void createIndex(String time, String indexNamePre, JSONObject mapping) throws Exception {
        String indexName = indexNamePre + "_" + time;
        CreateIndexRequest request = new CreateIndexRequest(indexName);
        if (mapping != null) {
            if (mapping.containsKey("mappings") || mapping.containsKey("settings")) {
                request.source(mapping.toJSONString(), XContentType.JSON);
            } else {
                request.mapping(mapping.toJSONString(), XContentType.JSON);
            }
        }
        ESClient.getClient().indices().create(request, RequestOptions.DEFAULT);
        log.info("created index {}", indexName);
    }

    /**
     * Moves the alias onto prefix_time and deletes the oldest indexes of the prefix so that
     * indexNum remain.
     */
    public void switchIndex(String time, String indexNamePre, String mappingPath, String alias, boolean needValidation,
                            List<Long> companyIds, int indexNum) throws Exception {
        String indexName = indexNamePre + "_" + time;
        RestHighLevelClient client = ESClient.getClient();
        moveAlias(client, alias, indexName);
        List<String> indexes = listIndexes(client, indexNamePre);
        for (int i = 0; i < indexes.size() - Math.max(indexNum, 1); i++) {
            if (!indexes.get(i).equals(indexName)) {
                ESService.deleteIndex(indexes.get(i));
            }
        }
        log.info("alias {} switched to {}", alias, indexName);
    }

    /**
     * When no index holds the alias (a build broke between delete and switch), the alias goes back
     * to the newest index of the prefix.
     */
    public void checkRollBack(String alias, String indexNamePre) throws Exception {
        RestHighLevelClient client = ESClient.getClient();
        if (!aliasedIndexes(client, alias).isEmpty()) {
            return;
        }
        List<String> indexes = listIndexes(client, indexNamePre);
        if (!indexes.isEmpty()) {
            String newest = indexes.get(indexes.size() - 1);
            moveAlias(client, alias, newest);
            log.info("alias {} rolled back to {}", alias, newest);
        }
    }

    /**
     * The document as a mutable map of its properties (nulls left out).
     */
    public static Map<String, Object> convert(Object obj) {
        return new HashMap<>(JSON.parseObject(JSON.toJSONString(obj)));
    }

    private void moveAlias(RestHighLevelClient client, String alias, String indexName) throws IOException {
        IndicesAliasesRequest request = new IndicesAliasesRequest();
        for (String old : aliasedIndexes(client, alias)) {
            if (!old.equals(indexName)) {
                request.addAliasAction(AliasActions.remove().index(old).alias(alias));
            }
        }
        request.addAliasAction(AliasActions.add().index(indexName).alias(alias));
        client.indices().updateAliases(request, RequestOptions.DEFAULT);
    }

    private List<String> aliasedIndexes(RestHighLevelClient client, String alias) throws IOException {
        return new ArrayList<>(client.indices().getAlias(new GetAliasesRequest(alias), RequestOptions.DEFAULT).getAliases().keySet());
    }

    /**
     * The indexes of the prefix, oldest (smallest time) first.
     */
    private List<String> listIndexes(RestHighLevelClient client, String indexNamePre) throws IOException {
        GetIndexRequest request = new GetIndexRequest(indexNamePre + "_*");
        if (!client.indices().exists(request, RequestOptions.DEFAULT)) {
            return Collections.emptyList();
        }
        List<String> indexes = new ArrayList<>(Arrays.asList(client.indices().get(request, RequestOptions.DEFAULT).getIndices()));
        Collections.sort(indexes);
        return indexes;
    }
}
