/*
 * Tests the four merchant-product consumers end to end: each test publishes a message to a topic
 * and polls the alias for the resulting documents. Before each test, merchant product 983001 and
 * its store product 983101 are seeded with price, stock, attribute, sale area and a rank entry.
 * The rank index is created first when its alias is missing. One test also calls
 * MerchantProductIncIndex.partFieldUpdate directly.
 */
package com.calvatro.search.whale.index.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.MPUpdateData;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.OplusOIndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.full.RankIndexSwitcher;
import com.calvatro.search.whale.index.realtime.IndexUpdater;
import com.calvatro.search.whale.index.realtime.MerchantProductIncIndex;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The merchant-product consumers of the started index service: a message published to each topic,
 * the documents read back from Elasticsearch, with merchant products made here.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MerchantProductRealtimeJobsTest {

    static final long COMPANY = 98003L;
    /**
     * Document id of merchant product 983001, which has no channel or store, so both of those
     * parts are -1.
     */
    static final String MP_DOC = "mp_-1_983001_-1";
    /**
     * Document id of store product 983101 in channel app and store 983901.
     */
    static final String STORE_DOC = "mp_app_983101_983901";

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    RankIndexSwitcher rankIndexSwitcher;

    @Autowired
    MerchantProductIncIndex merchantProductIncIndex;

    @Value("${mp.on.off.sale.topic}")
    String onOffSaleTopic;

    @Value("${mp.promotion.topic}")
    String promotionTopic;

    @Value("${mp.distribution.topic}")
    String distributionTopic;

    @Value("${mp.manual.label.topic}")
    String manualLabelTopic;

    @BeforeEach
    void products() throws Exception {
        // Also cleans at the start, so rows from an interrupted run are gone before seeding.
        clean();
        // Store 983901 and the merchant's own row 983100, whose name fills merchantName_search.
        jdbc.update("INSERT INTO org_info (id, merchant_id, name, status, company_id) VALUES (983901, 983100, 'store A', 1, ?), (983100, 983100, '耐克旗舰', 1, ?)", COMPANY, COMPANY);
        jdbc.update("INSERT INTO brand (id, name, company_id) VALUES (98211, 'Adidas', ?)", COMPANY);
        jdbc.update("INSERT INTO category (id, parent_id, name, company_id) VALUES (98311, 0, '运动', ?)", COMPANY);
        // 983001 is the merchant product and 983101 its store product, linked by
        // merchant_product_id, so re-indexing either id reaches both documents.
        jdbc.update("INSERT INTO merchant_product (id, product_id, merchant_product_id, merchant_id, store_id, channel_code, brand_id, category_id,"
                + " chinese_name, type_of_product, first_shelf_time, company_id) VALUES"
                + " (983001, 983500, NULL, 983100, NULL, NULL, 98211, 98311, '透气跑鞋', 0, NOW(), ?),"
                + " (983101, 983500, 983001, 983100, 983901, 'app', 98211, 98311, '透气跑鞋', 0, NOW(), ?)", COMPANY, COMPANY);
        // A single price row, at store -1 and channel -1, gives both documents price 299.
        jdbc.update("INSERT INTO merchant_product_price (product_id, merchant_id, store_id, channel_code, price, company_id) VALUES (983500, 983100, -1, '-1', 299, ?)", COMPANY);
        // Five units for 983001 in store 983901 and channel app are indexed as stock 1 on both
        // documents.
        jdbc.update("INSERT INTO merchant_product_stock (mp_id, store_id, channel_code, stock, company_id) VALUES (983001, 983901, 'app', 5, ?)", COMPANY);
        jdbc.update("INSERT INTO product_attribute_value (product_id, att_name_id, att_value_id, value, company_id) VALUES (983500, 1, 601, '蓝色', ?)", COMPANY);
        jdbc.update("INSERT INTO merchant_product_sale_area (mp_id, sale_area_id, company_id) VALUES (983001, 88, ?)", COMPANY);
        // Sale area 88 on 983001 maps to city 440300, which becomes saleAreaCodes.
        jdbc.update("INSERT INTO sale_area_item (sale_area_id, province_code, city_code, company_id) VALUES (88, '440000', '440300', ?)", COMPANY);
        // The rank index is created and switched to only when its alias is missing, so it persists
        // across tests and runs.
        if (!ESService.indexExists(ESClient.getClient(), IndexConstants.RANK_INDEX_ALIAS)) {
            rankIndexSwitcher.createIndex("2000-01-01_00-00-00", IndexConstants.RANK_INDEX_NAME_PRE, "/es/rank/rank_mapping.json");
            rankIndexSwitcher.switchIndex("2000-01-01_00-00-00", IndexConstants.RANK_INDEX_NAME_PRE, null, IndexConstants.RANK_INDEX_ALIAS, false, null, 3);
        }
        MerchantProductRank rank = new MerchantProductRank();
        rank.setMpId(983101L);
        rank.setCompanyId(COMPANY);
        rank.setVersion("v");
        // Group g1, company 98003, merchant 983100 and rank 4.0 appear on the store document as
        // rank key g1_98003_983100 with value 4.0.
        rank.setFinalRankStr("[{\"groupCode\":\"g1\",\"companyId\":98003,\"merchantId\":983100,\"rank\":4.0}]");
        IndexUpdater.rankUpdate(ESClient.getClient(), Collections.singletonList(rank), IndexConstants.RANK_INDEX_ALIAS, "rank");
        // The refresh makes the rank entry searchable before any consumer reads it.
        ESClient.getClient().indices().refresh(new RefreshRequest(IndexConstants.RANK_INDEX_ALIAS), RequestOptions.DEFAULT);
    }

    @AfterEach
    void clean() {
        for (String table : new String[]{"org_info", "brand", "category", "merchant_product", "merchant_product_price", "merchant_product_stock",
                "product_attribute_value", "merchant_product_sale_area", "sale_area_item", "promotion_mp", "distribution", "bi_label", "bi_label_relation"}) {
            // Tables are cleaned by company id only, including the promotion, distribution and
            // label rows that some tests add.
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
    }

    static void publish(String topic, String json) {
        Producer.getInstance().send(Destination.topic(topic), json);
    }

    /**
     * Tries up to 40 times, 500 ms apart. Each round refreshes the index, searches the company's
     * documents and picks the one with the given id, passing null to ready when it is absent. The
     * last source read is returned even if ready never held, so callers assert on it.
     */
    static Map<String, Object> doc(String index, String id, Predicate<Map<String, Object>> ready) throws Exception {
        Map<String, Object> source = null;
        for (int i = 0; i < 40; i++) {
            Map<String, SearchHit> docs = new HashMap<>();
            if (ESService.indexExists(ESClient.getClient(), index)) {
                // Without the refresh, a document that was just written may not yet be visible to
                // search.
                ESClient.getClient().indices().refresh(new RefreshRequest(index), RequestOptions.DEFAULT);
                ESSearchRequest request = new ESSearchRequest(index, "_doc");
                request.setQueryBuilder(QueryBuilders.termQuery("companyId", COMPANY));
                for (SearchHit hit : ESService.search(request).getHits().getHits()) {
                    docs.put(hit.getId(), hit);
                }
            }
            source = docs.containsKey(id) ? docs.get(id).getSourceAsMap() : null;
            if (ready.test(source)) {
                break;
            }
            Thread.sleep(500);
        }
        return source;
    }

    @Test
    void onOffSaleMessagesReindexTheMerchantProductsTheyReach() throws Exception {
        // Taken before publishing, so only a document rewritten after this point passes the
        // updateTime check.
        long start = System.currentTimeMillis();
        publish(onOffSaleTopic, "{\"ids\":[983001],\"updateType\":\"merchant_product_id\",\"companyId\":98003}");
        // The null check runs first, so the cast and compareTo are reached only once the document
        // exists.
        Map<String, Object> mp = doc(OplusOIndexConstants.index_alias, MP_DOC, d -> d != null && ((String) d.get("updateTime")).compareTo(stamp(start)) >= 0);
        assertNotNull(mp);
        assertEquals(299.0, ((Number) mp.get("price")).doubleValue());
        assertEquals(1, mp.get("stock"));
        assertEquals(1, mp.get("can_sale"));
        assertEquals("Adidas", mp.get("brandName_search"));
        // The category name ends with a space.
        assertEquals("运动 ", mp.get("categoryName_search"));
        assertEquals("蓝色", mp.get("attrValue_search"));
        assertEquals("440300", mp.get("saleAreaCodes"));
        assertEquals("耐克旗舰", mp.get("merchantName_search"));
        Map<String, Object> store = doc(OplusOIndexConstants.index_alias, STORE_DOC, d -> d != null);
        assertNotNull(store, "the store product is re-indexed with its merchant product");
        assertEquals(1, store.get("stock"), "stock in its own store and channel");
        assertEquals(299.0, ((Number) store.get("price")).doubleValue());
        // The rank map key is groupCode, companyId and merchantId joined by underscores.
        assertEquals(4.0, ((Number) ((Map<?, ?>) store.get("rank")).get("g1_98003_983100")).doubleValue(), "rank from the rank index");

        // With 983001 made unavailable, a message by merchant id 983100 must delete both documents
        // without rewriting them.
        jdbc.update("UPDATE merchant_product SET is_available = 0 WHERE id = 983001");
        publish(onOffSaleTopic, "{\"ids\":[983100],\"updateType\":\"merchant_id\",\"companyId\":98003}");
        // ready holds once the document is gone, so a null result means it was deleted within the
        // polling time.
        assertEquals(null, doc(OplusOIndexConstants.index_alias, MP_DOC, d -> d == null), "off sale through its merchant: the documents go");
        assertEquals(null, doc(OplusOIndexConstants.index_alias, STORE_DOC, d -> d == null));
    }

    @Test
    void promotionAndDistributionMessagesReindexTheirMerchantProducts() throws Exception {
        jdbc.update("INSERT INTO promotion_mp (promotion_id, promotion_type, mp_id, merchant_id, company_id) VALUES (7001, 1012, 983101, 983100, ?)", COMPANY);
        // The message names store product 983101, which is re-indexed through its merchant product
        // 983001.
        publish(promotionTopic, "{\"ids\":[983101],\"updateType\":\"merchant_product_id\",\"companyId\":98003}");
        Map<String, Object> store = doc(OplusOIndexConstants.index_alias, STORE_DOC, d -> d != null && "7001".equals(d.get("promotionId_search")));
        assertNotNull(store);
        assertEquals("7001", store.get("promotionId_search"));

        jdbc.update("INSERT INTO distribution (merchant_id, mp_id, status, company_id) VALUES (983100, 983101, 1, ?)", COMPANY);
        publish(distributionTopic, "{\"ids\":[983101],\"updateType\":\"merchant_product_id\",\"companyId\":98003}");
        // The predicate waits for the distribution flag, because the document already exists from
        // the promotion step.
        store = doc(OplusOIndexConstants.index_alias, STORE_DOC, d -> d != null && Integer.valueOf(1).equals(d.get("isDistributionMp")));
        assertNotNull(store);
        assertEquals(1, store.get("isDistributionMp"), "the distribution status, reloaded by the message's ids");
    }

    @Test
    void manualLabelMessagesReindexTheMerchantProductsWithTheirLabels() throws Exception {
        // The label is bound to merchant product 983001 only, and the test reads it on the store
        // product's document.
        jdbc.update("INSERT INTO bi_label (id, label_code, label_type, label_classify_deputy_type, relevance_object, company_id) VALUES (98801, 'hot_run', 2, 4, 2, ?)", COMPANY);
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (98801, 983001, ?)", COMPANY);
        CompanyDBCacheManager.instance.reload(COMPANY);
        long start = System.currentTimeMillis();
        publish(manualLabelTopic, "{\"companyId\":98003,\"labelIds\":[98801],\"mpIds\":[983001]}");
        // This reads IndexConstants.index_alias, not the alias that the other tests use.
        Map<String, Object> store = doc(IndexConstants.index_alias, STORE_DOC, d -> d != null && ((String) d.get("manualLabelCodes_search")).contains("hot_run")
                && ((String) d.get("updateTime")).compareTo(stamp(start)) >= 0);
        assertNotNull(store);
        assertTrue(((String) store.get("manualLabelCodes_search")).contains("hot_run"), "the merchant product's labels, on its store products too");

        // a field updated in place reaches the store product's document
        merchantProductIncIndex.partFieldUpdate(Collections.singletonList(new MPUpdateData(983101L, "manual_label_id_search", "98802")), IndexConstants.index_alias, "user");
        // partFieldUpdate found this document by its id field 983101, which only the store
        // product's document holds among these documents.
        assertEquals("98802", doc(IndexConstants.index_alias, STORE_DOC, d -> d != null && "98802".equals(d.get("manual_label_id_search"))).get("manual_label_id_search"));
    }

    static String stamp(long millis) {
        // One second is taken off and the time is cut to whole seconds, so a document written in
        // the same second as start still compares as newer; the fixed-width format, year first,
        // makes string order follow time order.
        return new java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new java.util.Date(millis - 1000));
    }
}
