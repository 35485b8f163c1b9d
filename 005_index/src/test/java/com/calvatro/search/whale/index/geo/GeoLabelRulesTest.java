/*
 * Runs GeoLabelProcessor directly, without the consumer, on stores loaded by O2OStoreService for
 * one company, and reads the results from the same store objects. One test seeds a label tree and
 * checks which set each code lands in and which ids fill the search fields. The other test checks
 * the conversion rate computed from daily BI orders and visitors.
 */
package com.calvatro.search.whale.index.geo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calvatro.search.whale.data.geo.service.O2OStoreService;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.geo.O2OStore;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The store label rules: each code lands in the set of its deputy type (or none), parent codes
 * join their child, the conversion rate is capped at 100, and only stores are labelled.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class GeoLabelRulesTest {

    static final long COMPANY = 98012L;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    O2OStoreService o2oStoreService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Runs before and after each test, so each test starts from an empty company.
        for (String table : new String[]{"org_info", "merchant_product", "bi_store_daily", "bi_label", "bi_label_relation"}) {
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
    }

    /**
     * Runs the processor once over all the given stores in a single context; ids with no store are
     * absent from the returned map.
     */
    Map<Long, O2OStore> label(Long... ids) throws Exception {
        List<DataRecord> records = new ArrayList<>();
        Map<Long, O2OStore> stores = new HashMap<>();
        for (O2OStore store : o2oStoreService.queryO2OStoresByIds(Arrays.asList(ids), COMPANY)) {
            records.add(new DataRecord(store));
            stores.put(store.getId(), store);
        }
        ProcessorContext context = new ProcessorContext(records);
        context.setCompanyId(COMPANY);
        new GeoLabelProcessor().process(context);
        return stores;
    }

    @Test
    void codesGoToTheSetOfTheirDeputyTypeWithTheirParents() throws Exception {
        // online type 2: staff and area are not taken, so storeBusinessArea is not set
        jdbc.update("INSERT INTO org_info (id, merchant_id, store_type, store_online_type, business_area, company_id) VALUES"
                + " (982901, 982100, 'mall', '2', 50, ?), (982100, 982100, 'mall', '2', 50, ?)", COMPANY, COMPANY);
        // Store 982901 and the merchant's own row 982100, whose id equals its merchant_id, both
        // have online type 2; one product of brand 98221 sits in the store.
        jdbc.update("INSERT INTO merchant_product (id, merchant_id, store_id, brand_id, company_id) VALUES (982201, 982100, 982901, 98221, ?)", COMPANY);
        // storeType (deputy type 1) has parent storeAttr (3); vipStore, a manual label with
        // label_type 2, has parent storeLevel (1); mixStore is a manual label with label_type 1;
        // storeAffiliationMerchant has deputy type 9.
        jdbc.update("INSERT INTO bi_label (id, label_code, parent_label_code, label_type, label_classify_deputy_type, relevance_object, company_id) VALUES"
                + " (98201, 'storeType', 'storeAttr', NULL, 1, 3, ?), (98202, 'storeAttr', NULL, NULL, 3, 3, ?),"
                + " (98203, 'storeBusinessBrand', NULL, NULL, 2, 3, ?), (98204, 'storeClassification', NULL, NULL, 3, 3, ?),"
                + " (98205, 'storeAffiliationMerchant', NULL, NULL, 9, 3, ?), (98206, 'storeBusinessArea', NULL, NULL, 1, 3, ?),"
                + " (98207, 'vipStore', 'storeLevel', 2, 4, 3, ?), (98208, 'storeLevel', NULL, NULL, 1, 3, ?), (98209, 'mixStore', NULL, 1, 4, 3, ?)",
                COMPANY, COMPANY, COMPANY, COMPANY, COMPANY, COMPANY, COMPANY, COMPANY, COMPANY);
        // vipStore and mixStore are bound to the store, and vipStore alone to the merchant row.
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (98207, 982901, ?), (98209, 982901, ?), (98207, 982100, ?)",
                COMPANY, COMPANY, COMPANY);
        // The processor reads the labels through the company cache, so it is reloaded after the
        // inserts.
        CompanyDBCacheManager.instance.reload(COMPANY);

        Map<Long, O2OStore> stores = label(982901L, 982100L);
        O2OStore store = stores.get(982901L);
        // storeAttr joins storeType in the system set although its own deputy type is 3, while
        // storeLevel, the parent of manual vipStore, goes to the system set by its own type 1.
        assertEquals(new HashSet<>(Arrays.asList("storeType", "storeAttr", "storeLevel")), store.getFactLabelCodes(),
                "a system label's parent joins its child's set; a manual label's parent goes by its own type");
        // Deputy type 2 fills the model set and deputy type 3 the predict set.
        assertEquals(new HashSet<>(Arrays.asList("storeBusinessBrand")), store.getModelLabelCodes());
        assertEquals(new HashSet<>(Arrays.asList("storeClassification")), store.getPredictLabelCodes());
        assertEquals(new HashSet<>(Arrays.asList("vipStore", "mixStore")), store.getManualLabelCodes(), "deputy type 9 is dropped");
        // label_type 1 fills combine_label_id_search with 98209 and label_type 2 fills
        // manual_label_id_search with 98207, each with the bound label's own id.
        assertEquals("98209", store.getCombine_label_id_search());
        assertEquals("98207", store.getManual_label_id_search());
        assertNull(store.getBusinessArea());

        O2OStore merchant = stores.get(982100L);
        assertEquals(new HashSet<>(Arrays.asList("vipStore")), merchant.getManualLabelCodes(), "manual labels reach every row");
        // The merchant row's only system code is storeLevel, which comes from the parent of its
        // bound vipStore.
        assertEquals(new HashSet<>(Arrays.asList("storeLevel")), merchant.getFactLabelCodes(), "the merchant's own row gets no system labels");
    }

    @Test
    void theConversionRateIsOrdersPerVisitorCappedAt100() throws Exception {
        // Two bare rows of merchant 982100 with no type or labels, used only for the rate.
        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (982902, 982100, ?), (982903, 982100, ?)", COMPANY, COMPANY);
        // Store 982902: 9 orders over 4 visitors is 225, capped to 100; store 982903: 3 over 4 is
        // 75.00.
        jdbc.update("INSERT INTO bi_store_daily (store_id, sales_order_num, uv, company_id) VALUES (982902, 9, 4, ?), (982903, 3, 4, ?)", COMPANY, COMPANY);
        Map<Long, O2OStore> stores = label(982902L, 982903L);
        // BigDecimal equality counts scale, so the capped value must be exactly 100 and the
        // uncapped one carries two decimals.
        assertEquals(new BigDecimal("100"), stores.get(982902L).getConversionsRates(), "9 orders, 4 visitors: 225 capped");
        assertEquals(new BigDecimal("75.00"), stores.get(982903L).getConversionsRates());
    }
}
