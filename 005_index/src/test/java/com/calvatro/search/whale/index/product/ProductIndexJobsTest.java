/*
 * Runs the platform product index and the merchant-product rank index end to end: it seeds MariaDB
 * rows for COMPANY, starts each job over HTTP and reads the resulting Elasticsearch documents.
 * clean empties the company's rows and deletes its documents from the product index before and
 * after each test. docs polls an index until a predicate on the fetched documents holds, so
 * assertions wait for indexing instead of reading right after the request. rank digs one group's
 * score for one merchant out of a rank document's finalRankStr JSON.
 */
package com.calvatro.search.whale.index.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.reindex.DeleteByQueryRequest;
import org.elasticsearch.search.SearchHit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The platform product index and the merchant-product rank index, each started over HTTP, against
 * MariaDB and Elasticsearch, with products made here.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ProductIndexJobsTest {

    /**
     * All rows and documents of this class are scoped to this company, and docs searches by it.
     */
    static final long COMPANY = 98001L;

    @Autowired
    TestRestTemplate http;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * The product index's name comes from configuration; the rank index is reached through
     * IndexConstants.RANK_INDEX_ALIAS instead.
     */
    @Value("${product.index.name}")
    String productIndex;

    @BeforeEach
    @AfterEach
    void clean() throws Exception {
        // Only these tables are emptied, so a test that writes to another table must add it here.
        for (String table : new String[]{"org_info", "product", "product_pic", "brand", "category", "merchant_product",
                "merchant_product_stock", "merchant_product_price", "backend_rank_group", "backend_rank_group_channel",
                "backend_rank_config", "backend_rank_group_config_relation"}) {
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
        // the product index is never switched: an earlier run's documents of the company would pass for this run's
        if (ESService.indexExists(ESClient.getClient(), productIndex)) {
            // setRefresh(true) makes the deletions visible to the next search, so the first poll
            // cannot see them.
            ESClient.getClient().deleteByQuery(new DeleteByQueryRequest(productIndex).setQuery(QueryBuilders.termQuery("companyId", COMPANY))
                    .setRefresh(true), RequestOptions.DEFAULT);
        }
    }

    /**
     * The company's documents of the index, by id, once the predicate holds (or after 30 s).
     */
    static Map<String, SearchHit> docs(String index, Predicate<Map<String, SearchHit>> ready) throws Exception {
        // Tries up to 60 times, 500 ms apart, about 30 s in all. The map is cleared each round so
        // it never mixes rounds, and if the predicate never holds the last round's documents are
        // returned and the caller's assertions fail on them.
        Map<String, SearchHit> docs = new HashMap<>();
        for (int i = 0; i < 60; i++) {
            docs.clear();
            // The index may not exist yet when a job has only just started; that round then only
            // sleeps.
            if (ESService.indexExists(ESClient.getClient(), index)) {
                // Refreshing first makes documents written since the last refresh searchable.
                ESClient.getClient().indices().refresh(new RefreshRequest(index), RequestOptions.DEFAULT);
                ESSearchRequest request = new ESSearchRequest(index, "_doc");
                request.setQueryBuilder(QueryBuilders.termQuery("companyId", COMPANY));
                for (SearchHit hit : ESService.search(request).getHits().getHits()) {
                    // Hits are keyed by document id, which is "p_" plus the product id for the
                    // product index and the bare merchant-product id for the rank index.
                    docs.put(hit.getId(), hit);
                }
                if (ready.test(docs)) {
                    break;
                }
            }
            Thread.sleep(500);
        }
        return docs;
    }

    @Test
    void productFullIndexPutsEveryProductAndTheSeriesChildrenWithTheirFields() throws Exception {
        // Store 980901 of merchant 98100 is open (status 1).
        jdbc.update("INSERT INTO org_info (id, merchant_id, status, company_id) VALUES (980901, 98100, 1, ?)", COMPANY);
        jdbc.update("INSERT INTO brand (id, name, company_id) VALUES (98201, 'Nike', ?)", COMPANY);
        // Category 98301 is the parent of 98302; the shoe sits in the child, so its category
        // fields list both.
        jdbc.update("INSERT INTO category (id, parent_id, name, company_id) VALUES (98301, 0, '鞋服', ?), (98302, 98301, '跑鞋', ?)", COMPANY, COMPANY);
        // Four products should be indexed: the shoe 980001, series main 980010 (type 1) and its
        // children 980011 and 980012. 980013 is the fifth row and gets deleted below.
        jdbc.update("INSERT INTO product (id, parent_id, code, title, brand_id, category_id, price, type_of_product, company_id) VALUES"
                + " (980001, 0, 'P001', '轻便跑步鞋', 98201, 98302, 199, 0, ?), (980010, 0, 'TS', '运动T恤', 98201, 98301, 99, 1, ?),"
                + " (980011, 980010, 'TS-S', '运动T恤 S码', 98201, 98301, 89, 0, ?), (980012, 980010, 'TS-M', '运动T恤 M码', 98201, 98301, 95, 0, ?),"
                + " (980013, 0, 'X', 'deleted', 98201, 98301, 1, 0, ?)", COMPANY, COMPANY, COMPANY, COMPANY, COMPANY);
        // 980013 is marked deleted after insertion, which is why exactly four documents are
        // expected.
        jdbc.update("UPDATE product SET is_deleted = 1 WHERE id = 980013");
        jdbc.update("INSERT INTO product_pic (product_id, url, company_id) VALUES (980001, 'http://img/p1.jpg', ?)", COMPANY);

        // the social and user builds of other tests set the manager's company list; with none set it reads org_info
        CompanyDBCacheManager.instance.setCompanyIds(null);
        // The job answers with this exact string once started.
        assertEquals("{'operate':'successful'}", http.getForObject("/product-fullindex", String.class));

        // Waits for at least four documents, then requires exactly four, so a fifth (the deleted
        // product) fails the test.
        Map<String, SearchHit> docs = docs(productIndex, d -> d.size() >= 4);
        assertEquals(4, docs.size(), docs.keySet().toString());
        Map<String, Object> shoe = docs.get("p_980001").getSourceAsMap();
        assertEquals("Nike", shoe.get("brandName_search"));
        assertEquals("98201", shoe.get("brandId_search"));
        // Names and ids run from the root category to the leaf, space-separated with a trailing
        // space.
        assertEquals("鞋服 跑鞋 ", shoe.get("categoryName_search"));
        assertEquals("98301 98302 ", shoe.get("categoryId_search"));
        assertEquals("http://img/p1.jpg", shoe.get("picUrl"));
        // The tag words are the title followed by the product code.
        assertEquals("轻便跑步鞋 P001", shoe.get("tag_words"));
        assertTrue(((String) shoe.get("productNameSearch")).contains("跑步"), "the title, segmented");
        assertEquals(980010, ((Number) docs.get("p_980011").getSourceAsMap().get("parentId")).intValue(), "a child loaded through its parent");
        assertTrue(docs.containsKey("p_980012"));
    }

    @Test
    void rankFullIndexScoresTheStoreProductsByTheBackendsRankGroupsInANewAliasedIndex() throws Exception {
        jdbc.update("INSERT INTO org_info (id, merchant_id, status, company_id) VALUES (980901, 98100, 1, ?)", COMPANY);
        // 981001 and 981002 are merchant-level products, and 981101 and 981102 their copies in
        // store 980901 on app. 981103 is a type-3 product that should not be ranked.
        jdbc.update("INSERT INTO merchant_product (id, product_id, merchant_product_id, merchant_id, store_id, channel_code, chinese_name,"
                + " type_of_product, first_shelf_time, company_id) VALUES"
                + " (981001, 980001, NULL, 98100, NULL, NULL, 'shoe', 0, NOW(), ?), (981002, 980002, NULL, 98100, NULL, NULL, 'shirt', 0, NOW(), ?),"
                + " (981101, 980001, 981001, 98100, 980901, 'app', 'shoe', 0, NOW(), ?), (981102, 980002, 981002, 98100, 980901, 'app', 'shirt', 0, NOW(), ?),"
                + " (981103, 980003, 981002, 98100, 980901, 'app', 'voucher', 3, NOW(), ?)", COMPANY, COMPANY, COMPANY, COMPANY, COMPANY);
        // Stock rows are keyed by the merchant-level mp_id: 981001 holds 10 in the store and
        // channel, 981002 holds 0.
        jdbc.update("INSERT INTO merchant_product_stock (mp_id, store_id, channel_code, stock, company_id) VALUES (981001, 980901, 'app', 10, ?), (981002, 980901, 'app', 0, ?)", COMPANY, COMPANY);
        // Group g1 applies to channel app and scores stock with 1 in its config but 5 in the
        // merchant -1 relation; the assertions show the relation's 5 is used.
        jdbc.update("INSERT INTO backend_rank_group (id, company_id, rank_group_name, rank_group_code, is_available) VALUES (98501, ?, 'hot', 'g1', 1)", COMPANY);
        jdbc.update("INSERT INTO backend_rank_group_channel (rank_group_id, channel_code, company_id) VALUES (98501, 'app', ?)", COMPANY);
        jdbc.update("INSERT INTO backend_rank_config (id, company_id, rank_code, rank_value) VALUES (98601, ?, 'stock', '[{\"key\":\"stock\",\"ext\":\"true\",\"score\":1}]')", COMPANY);
        jdbc.update("INSERT INTO backend_rank_group_config_relation (rank_group_id, rank_config_id, company_id, merchant_id, rank_config)"
                + " VALUES (98501, 98601, ?, -1, '[{\"key\":\"stock\",\"ext\":\"true\",\"score\":5}]')", COMPANY);

        // The indices the alias points to before the run are recorded, so the wait below can tell
        // this run's new index from an earlier one.
        java.util.Set<String> before = ESService.indexExists(ESClient.getClient(), IndexConstants.RANK_INDEX_ALIAS)
                ? ESClient.getClient().indices().getAlias(new org.elasticsearch.action.admin.indices.alias.get.GetAliasesRequest(IndexConstants.RANK_INDEX_ALIAS), RequestOptions.DEFAULT).getAliases().keySet()
                : java.util.Collections.emptySet();
        http.getForObject("/rank-fullindex", String.class);
        // Done once two documents are there and 981101 is served from an index that was not behind
        // the alias before.
        Map<String, SearchHit> docs = docs(IndexConstants.RANK_INDEX_ALIAS, d -> d.size() >= 2 && !before.contains(d.get("981101").getIndex()));
        assertEquals(2, docs.size(), "type 3 is not ranked");
        String index = docs.get("981101").getIndex();
        // Each run writes a fresh index named with the prefix, an underscore and a version.
        assertTrue(index.startsWith(IndexConstants.RANK_INDEX_NAME_PRE + "_"));
        // The score set for merchant -1 is copied to the product's own merchant 98100.
        assertEquals(5.0, rank(docs.get("981101"), "g1", 98100L), "in stock: the group's score, copied to the merchant");
        assertEquals(5.0, rank(docs.get("981101"), "g1", -1L));
        assertEquals(0.0, rank(docs.get("981102"), "g1", -1L), "no stock");
        // The version field equals the index-name suffix after the prefix and underscore.
        assertEquals(index.substring(IndexConstants.RANK_INDEX_NAME_PRE.length() + 1), docs.get("981101").getSourceAsMap().get("version"));

        // The relation's score changes from 5 to 7, so a second run must show 7.
        jdbc.update("UPDATE backend_rank_group_config_relation SET rank_config = '[{\"key\":\"stock\",\"ext\":\"true\",\"score\":7}]' WHERE rank_group_id = 98501");
        Thread.sleep(1000);
        http.getForObject("/rank-fullindex", String.class);
        // Waits until the alias serves 981101 from an index other than the first run's.
        docs = docs(IndexConstants.RANK_INDEX_ALIAS, d -> d.size() == 2 && !d.get("981101").getIndex().equals(index));
        assertNotEquals(index, docs.get("981101").getIndex(), "the alias moved to the next run's index");
        assertEquals(7.0, rank(docs.get("981101"), "g1", -1L), "the changed config shows");
    }

    /**
     * Parses finalRankStr as a JSON array of objects with groupCode, merchantId and rank, and
     * returns the first match. It returns null when nothing matches, which then fails the caller's
     * assertEquals.
     */
    static Double rank(SearchHit hit, String group, Long merchantId) {
        JSONArray values = JSON.parseArray((String) hit.getSourceAsMap().get("finalRankStr"));
        for (int i = 0; i < values.size(); i++) {
            JSONObject value = values.getJSONObject(i);
            if (group.equals(value.getString("groupCode")) && merchantId.equals(value.getLong("merchantId"))) {
                return value.getDouble("rank");
            }
        }
        return null;
    }
}
