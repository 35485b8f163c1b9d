/*
 * Runs against a live Elasticsearch cluster. It creates three indexes of one prefix with suffixes
 * 1, 2 and 3, writes a document into the newest, and switches the alias there while keeping two
 * indexes. It then checks that the oldest index is dropped and that count and search through the
 * alias find the document. Next it removes the alias by hand to check that checkRollBack puts it
 * back on the newest index, and it ends by deleting the document.
 */
package com.calvatro.search.whale.es.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import com.calvatro.search.whale.es.request.ESSearchRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest;
import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest.AliasActions;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.QueryBuilders;
import org.junit.jupiter.api.Test;

class EsIndexSwitcherTest {

    static final String PRE = "data_test_switch";
    static final String ALIAS = "data_test_alias";

    /**
     * Only the base class's concrete methods are under test, so every abstract method is a no-op
     * or returns true.
     */
    static class Switcher extends EsIndexSwitcher {
        public void incIndexRemediation(String t, String i, List<Integer> c) {
        }

        public boolean validate(String i) {
            return true;
        }

        public boolean validate(RestHighLevelClient c, String i, String t, String v, Long n) {
            return true;
        }

        public void indexAllDataWithPage(String i) {
        }
    }

    @Test
    void buildSwitchesTheAliasKeepsTheNewestAndRollsBack() throws Exception {
        RestHighLevelClient client = ESClient.getClient();
        for (String t : Arrays.asList("1", "2", "3")) {
            // Removes leftovers of an earlier run; deleteIndex skips indexes that do not exist.
            ESService.deleteIndex(PRE + "_" + t);
        }
        Switcher switcher = new Switcher();
        // The top-level mappings key makes createIndex send this as the whole creation body.
        String mapping = "{\"mappings\":{\"properties\":{\"id\":{\"type\":\"long\"},\"name\":{\"type\":\"keyword\"}}}}";
        for (String t : Arrays.asList("1", "2", "3")) {
            switcher.createIndex(t, PRE, JSON.parseObject(mapping));
        }
        ESService.index(client, Collections.singletonList(new ESIndexRequest(PRE + "_3", "_doc", "7",
                EsIndexSwitcher.convert(JSON.parseObject("{\"id\":7,\"name\":\"a\"}")))));
        // The refresh makes the document visible to the count and search that follow; without it
        // they may find nothing yet.
        client.indices().refresh(new RefreshRequest(PRE + "_3"), RequestOptions.DEFAULT);

        // With suffixes 1, 2 and 3 sorted and two kept, the cleanup loop runs 3 - 2 = 1 time and
        // deletes only _1.
        switcher.switchIndex("3", PRE, null, ALIAS, true, null, 2);
        assertFalse(ESService.indexExists(client, PRE + "_1"), "the oldest beyond two is dropped");
        assertTrue(ESService.indexExists(client, PRE + "_2"));
        ESSearchRequest search = new ESSearchRequest(ALIAS, "_doc");
        search.setQueryBuilder(QueryBuilders.termQuery("name", "a"));
        assertEquals(1, ESService.count(client, search));
        assertEquals("7", ESService.search(search).getHits().getHits()[0].getId());

        // Leaves no index holding the alias, as after a build broken between delete and switch.
        client.indices().updateAliases(new IndicesAliasesRequest().addAliasAction(
                AliasActions.remove().index(PRE + "_3").alias(ALIAS)), RequestOptions.DEFAULT);
        // The newest index by sorted name is _3, so the alias returns to the index holding the
        // document.
        switcher.checkRollBack(ALIAS, PRE);
        assertEquals(1, ESService.count(client, search), "alias back on the newest index");

        // The document exists, so the bulk delete must report no item failures.
        assertFalse(ESService.delete(client, new ESDeleteRequest(PRE + "_3", "_doc", Arrays.asList("7"))).hasFailures());
    }
}
