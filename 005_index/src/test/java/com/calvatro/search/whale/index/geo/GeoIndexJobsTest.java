/*
 * Checks the store manual-label consumer end to end. It seeds one store with products, a
 * promotion, daily BI rows and labels under its own company, publishes a message, and polls the
 * alias until the store's document appears. It then checks the document's aggregated fields and
 * label sets. A second message naming only the label bound to the store must rebuild the same
 * document.
 */
package com.calvatro.search.whale.index.geo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.index.api.common.OplusOIndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.client.RequestOptions;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The store manual-label consumer of the started index service: a message naming a store,
 * published to its topic, leaves the store's document with its system and manual labels.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class GeoIndexJobsTest {

    /**
     * Every seeded row carries this company id, so the cleanup deletes only this test's data.
     */
    static final long COMPANY = 98011L;

    @Autowired
    JdbcTemplate jdbc;

    @Value("${store.manual.label.topic}")
    String topic;

    @AfterEach
    void clean() {
        // Table names cannot be bound as parameters, so each one is concatenated from this fixed
        // list.
        for (String table : new String[]{"org_info", "merchant_product", "promotion_mp", "bi_store_daily", "bi_label", "bi_label_relation", "search_update_message"}) {
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
    }

    @Test
    void aStoreMessageIndexesTheStoreWithItsLabels() throws Exception {
        // Also cleans at the start, so rows left by an interrupted run do not change the results.
        clean();
        jdbc.update("INSERT INTO org_info (id, merchant_id, name, store_type, store_online_type, status, business_area, company_id) VALUES (981901, 981100, '徐汇店', 'flagship', '1', 1, 120.5, ?)", COMPANY);
        // Two products in the store with brands 98211 and 98212 and a shared category give
        // brandId_search "98211 98212" and categoryId_search "98312" once.
        jdbc.update("INSERT INTO merchant_product (id, product_id, merchant_id, store_id, channel_code, brand_id, category_id, company_id) VALUES"
                + " (981201, 981500, 981100, 981901, 'app', 98211, 98312, ?), (981202, 981501, 981100, 981901, 'app', 98212, 98312, ?)", COMPANY, COMPANY);
        jdbc.update("INSERT INTO promotion_mp (promotion_id, promotion_type, mp_id, merchant_id, company_id) VALUES (98701, 1012, 981201, 981100, ?)", COMPANY);
        // Sales of 1200 yesterday and 800 sixty days ago: salesAmount is 2000, weekSalesAmount
        // only 1200, and uv adds 4 and 2 to make 6.
        jdbc.update("INSERT INTO bi_store_daily (store_id, data_dt, sales_amount, sales_order_num, pay_user_num, pv, uv, company_id) VALUES"
                + " (981901, CURDATE() - INTERVAL 1 DAY, 1200, 9, 7, 40, 4, ?), (981901, CURDATE() - INTERVAL 60 DAY, 800, 3, 3, 10, 2, ?)", COMPANY, COMPANY);
        // Three system labels, plus a manual parent storeManual with its child vipStore; only
        // vipStore is bound to the store below, yet both reach manualLabelCodes while
        // manual_label_id_search holds only 98105.
        jdbc.update("INSERT INTO bi_label (id, label_code, parent_label_code, label_type, label_classify_deputy_type, relevance_object, company_id) VALUES"
                + " (98101, 'storeBusiness', NULL, NULL, 1, 3, ?), (98102, 'storeBusinessBrand', 'storeBusiness', NULL, 1, 3, ?),"
                + " (98103, 'storeType', NULL, NULL, 1, 3, ?), (98104, 'storeManual', NULL, NULL, 4, 3, ?), (98105, 'vipStore', 'storeManual', 2, 4, 3, ?)",
                COMPANY, COMPANY, COMPANY, COMPANY, COMPANY);
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (98105, 981901, ?)", COMPANY);
        // Reloads the company's cached data so the consumer sees the new labels.
        CompanyDBCacheManager.instance.reload(COMPANY);
        // Removing any earlier document means the poll below can only find one written for this
        // message.
        ESService.delete(ESClient.getClient(), new ESDeleteRequest(OplusOIndexConstants.index_alias, "_doc", Collections.singletonList("store_981901")));

        // This message names the store only, with no label ids.
        Producer.getInstance().send(Destination.topic(topic), "{\"companyId\":98011,\"storeIds\":[981901]}");
        Map<String, Object> store = null;
        // Polls up to 40 times with 500 ms waits, about 20 seconds; the alias may not exist before
        // the first write, hence the existence check.
        for (int i = 0; i < 40 && store == null; i++) {
            Thread.sleep(500);
            if (ESService.indexExists(ESClient.getClient(), OplusOIndexConstants.index_alias)) {
                store = ESClient.getClient().get(new GetRequest(OplusOIndexConstants.index_alias, "store_981901"), RequestOptions.DEFAULT).getSource();
            }
        }
        assertNotNull(store, "a message with store ids only is handled");
        assertEquals("98211 98212", store.get("brandId_search"));
        assertEquals("98312", store.get("categoryId_search"));
        assertEquals("flagship", store.get("storeType"));
        assertEquals("98701", store.get("promotionId_search"));
        assertEquals(2000.0, ((Number) store.get("salesAmount")).doubleValue(), "all BI rows");
        assertEquals(1200.0, ((Number) store.get("weekSalesAmount")).doubleValue(), "the rows of the week");
        assertEquals(6, store.get("uv"));
        // None of these system codes has a relation row; they come from the store's data and the
        // label tree.
        assertEquals(new HashSet<>(Arrays.asList("storeType", "storeBusinessBrand", "storeBusiness")), new HashSet<>((List<?>) store.get("factLabelCodes")));
        assertEquals(new HashSet<>(Arrays.asList("vipStore", "storeManual")), new HashSet<>((List<?>) store.get("manualLabelCodes")));
        assertEquals("98105", store.get("manual_label_id_search"));

        // a message with label ids only reaches the stores bound to them
        ESService.delete(ESClient.getClient(), new ESDeleteRequest(OplusOIndexConstants.index_alias, "_doc", Collections.singletonList("store_981901")));
        // This message names only label 98105, which reaches store 981901 through its relation
        // row.
        Producer.getInstance().send(Destination.topic(topic), "{\"companyId\":98011,\"labelIds\":[98105]}");
        store = null;
        for (int i = 0; i < 40 && store == null; i++) {
            Thread.sleep(500);
            // The alias already exists after the first message, so no existence check is made
            // here.
            store = ESClient.getClient().get(new GetRequest(OplusOIndexConstants.index_alias, "store_981901"), RequestOptions.DEFAULT).getSource();
        }
        assertNotNull(store, "a message with label ids only is handled");
    }
}
