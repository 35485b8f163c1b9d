/*
 * Tests the merchant-product chain against the database: id conversion per update type, can-sale
 * and price level, series and combine products, sale areas, inherited category names and point
 * products. Each test seeds rows for COMPANY through JdbcTemplate and builds in-memory
 * BusinessProducts with bp. Most tests then wrap those products in a ProcessorContext with
 * context, run one processor or converter, and assert on the fields it set. clean runs before and
 * after every test and deletes only COMPANY's rows, so tests share tables but never see each
 * other's data.
 */
package com.calvatro.search.whale.index.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.business.process.ChannelStoreProductCalcProcessor;
import com.calvatro.search.whale.index.business.process.MerchantProductCanSaleProcessor;
import com.calvatro.search.whale.index.business.process.PointMerchantProductProcessor;
import com.calvatro.search.whale.index.business.process.ProductPriceProcessor;
import com.calvatro.search.whale.index.business.process.ProductSaleAreasProcessor;
import com.calvatro.search.whale.index.business.process.ProductSeriesProcessor;
import com.calvatro.search.whale.index.business.process.SearchWordProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.convert.IDConverterManager;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rules the merchant-product chain rests on: id conversion per update type, can-sale and price
 * level, series and combine products, sale areas.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MerchantProductRulesTest {

    /**
     * Every seeded row and every built product carries this company id. The other test classes
     * here use 98001 and 98002, so their rows and cleanups stay apart.
     */
    static final long COMPANY = 98004L;

    @Autowired
    JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Only these tables are emptied, so a new test that writes to another table must add it
        // here, or its rows outlive the test.
        for (String table : new String[]{"org_info", "category", "merchant_product", "merchant_product_price", "merchant_product_combine",
                "merchant_product_sale_area", "sale_area_item"}) {
            // The table name is spliced into the SQL from the fixed array above; only the company
            // id is bound as a parameter.
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
    }

    /**
     * Inserts one merchant_product row with product_id 984500, merchant_id 984100 and brand_id
     * 984200 fixed, the same ids bp uses, so database rows and in-memory products line up. A
     * parentId of 0 marks a series root and null a store product, and storeId and channel are null
     * for merchant-level rows. available goes to is_available.
     */
    void mp(long id, Long parentId, Long merchantProductId, Long storeId, String channel, long categoryId, long platformMpId, int available) {
        jdbc.update("INSERT INTO merchant_product (id, parent_id, product_id, merchant_product_id, merchant_id, store_id, channel_code, brand_id,"
                        + " category_id, platform_mp_id, chinese_name, type_of_product, is_available, company_id) VALUES (?, ?, 984500, ?, 984100, ?, ?, 984200, ?, ?, ?, 0, ?, ?)",
                id, parentId, merchantProductId, storeId, channel, categoryId, platformMpId, "mp" + id, available, COMPANY);
    }

    List<Long> convert(UpdateType type, Long... ids) throws Exception {
        // The converter's result is copied and sorted so the assertions can compare fixed
        // ascending lists whatever order the converter returns.
        List<Long> result = new ArrayList<>(IDConverterManager.instanse.convert(Arrays.asList(ids), type, COMPANY));
        Collections.sort(result);
        return result;
    }

    @Test
    void eachUpdateTypeReachesItsMerchantProducts() throws Exception {
        // Category 984301 is the parent of 984302, so converting 984301 must also reach products
        // in 984302.
        jdbc.update("INSERT INTO category (id, parent_id, name, company_id) VALUES (984301, 0, 'a', ?), (984302, 984301, 'b', ?)", COMPANY, COMPANY);
        // 984001 is a series root in 984301 under platform product 984900, and 984002 is its
        // series child under platform product 984901.
        mp(984001, 0L, null, null, null, 984301, 984900, 1);
        mp(984002, 984001L, null, null, null, 984302, 984901, 1);
        // 984101 is the store copy of 984001 in store 984700 on channel app, under platform
        // product 984900 as well.
        mp(984101, null, 984001L, 984700L, "app", 984302, 984900, 1);

        // 984101 has merchant 984100 too but is left out: the merchant id reaches only
        // merchant-level products.
        assertEquals(Arrays.asList(984001L, 984002L), convert(UpdateType.merchant_id, 984100L), "the merchant's merchant products");
        // The same update type given store id 984700 yields the store's product.
        assertEquals(Collections.singletonList(984101L), convert(UpdateType.merchant_id, 984700L), "a store's products");
        assertEquals(Arrays.asList(984001L, 984002L, 984101L), convert(UpdateType.category_tree_node_id, 984301L), "the category and its children");
        // 984002 has platform id 984901 and is reached only as the series child of 984001.
        assertEquals(Arrays.asList(984001L, 984002L, 984101L), convert(UpdateType.platform_mp_id, 984900L), "the platform product's, with their series");
        assertEquals(Collections.singletonList(984002L), convert(UpdateType.product_series_id, 984001L));
        assertEquals(Collections.singletonList(984200L), convert(UpdateType.brand_id, 984200L), "the brand ids themselves, as BrandConverter says");
    }

    @Test
    void canSaleFollowsTheMerchantProductAndTheStoreAndThePriceLevelPicksTheStorePrice() throws Exception {
        // Store 984700 has status 1 (open) and store 984701 status 0 (closed).
        jdbc.update("INSERT INTO org_info (id, merchant_id, status, company_id) VALUES (984700, 984100, 1, ?), (984701, 984100, 0, ?)", COMPANY, COMPANY);
        mp(984001, 0L, null, null, null, 1, 1, 1);
        mp(984101, null, 984001L, 984700L, "app", 1, 1, 1);
        mp(984102, null, 984001L, 984701L, "app", 1, 1, 1);
        // 984003 has is_available 0, so it is off sale.
        mp(984003, 0L, null, null, null, 1, 1, 0);
        // A store_id of -1 with channel '-1' is the merchant-level price of 50; store 984700 on
        // app has its own price of 40.
        jdbc.update("INSERT INTO merchant_product_price (product_id, merchant_id, store_id, channel_code, price, company_id) VALUES"
                + " (984500, 984100, -1, '-1', 50, ?), (984500, 984100, 984700, 'app', 40, ?)", COMPANY, COMPANY);
        // Merchant-level products use store -1 and channel "-1", the same keys as the
        // merchant-level price row.
        BusinessProduct onSale = bp(984001, null, -1L, "-1");
        BusinessProduct openStore = bp(984101, 984001L, 984700L, "app");
        openStore.setStoreStatus(1);
        BusinessProduct closedStore = bp(984102, 984001L, 984701L, "app");
        closedStore.setStoreStatus(0);
        // The store products hang off their parent and are not records of the context, so the
        // processor reaches them only through the parent.
        onSale.setStoreMerchantProducts(Arrays.asList(openStore, closedStore));
        BusinessProduct offSale = bp(984003, null, -1L, "-1");
        ProcessorContext context = context(onSale, offSale);

        new MerchantProductCanSaleProcessor().process(context);
        assertEquals(1, onSale.getCan_sale());
        // Off sale leaves can_sale null rather than 0.
        assertNull(offSale.getCan_sale(), "off sale");
        assertEquals(1, openStore.getCan_sale());
        assertNull(closedStore.getCan_sale(), "a closed store");
        // Level 2 goes to the store that has a price row of its own, level 3 to the store without
        // one.
        assertEquals(2, openStore.getPriceLevel(), "a store with a price of its own");
        assertEquals(3, closedStore.getPriceLevel());

        // This runs on the price levels set above: openStore at level 2 gets its store's 40, and
        // closedStore at level 3 falls back to the merchant-level 50.
        new ProductPriceProcessor().process(context);
        // compareTo ignores scale, so 50 and 50.00 count as equal, which BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal("50").compareTo(onSale.getPrice()));
        assertEquals(0, new BigDecimal("40").compareTo(openStore.getPrice()));
        assertEquals(0, new BigDecimal("50").compareTo(closedStore.getPrice()));
    }

    @Test
    void seriesMainProductsTakeTheirMembersCodesAndLowestPriceAndCombineProductsTheirSubNames() throws Exception {
        // Three products share parent 984000; the one with typeOfProduct 1 is the series main
        // product. No rows are needed, since the series is built from the context alone.
        BusinessProduct main = bp(984001, null, -1L, "-1");
        main.setParentId(984000L);
        main.setTypeOfProduct(1);
        BusinessProduct small = bp(984002, null, -1L, "-1");
        small.setParentId(984000L);
        small.setCode("S");
        small.setPrice(new BigDecimal("30"));
        BusinessProduct large = bp(984003, null, -1L, "-1");
        large.setParentId(984000L);
        large.setCode("L");
        large.setPrice(new BigDecimal("35"));
        // The main product collects the members' codes S and L and takes the lower of 30 and 35.
        new ProductSeriesProcessor().process(context(main, small, large));
        assertEquals(new java.util.HashSet<>(Arrays.asList("S", "L")), main.getSubCodeSet());
        assertEquals(0, new BigDecimal("30").compareTo(main.getPrice()));
        assertEquals(1, main.getIsMainSeries());

        mp(984011, 0L, null, null, null, 1, 1, 1);
        jdbc.update("UPDATE merchant_product SET chinese_name = '袜子' WHERE id = 984011");
        // Combine 984010 holds two of sub-product 984011, whose name is only in the database, so
        // the processor must read it from there.
        jdbc.update("INSERT INTO merchant_product_combine (combine_product_id, sub_merchant_prod_id, count, company_id) VALUES (984010, 984011, 2, ?)", COMPANY);
        BusinessProduct combine = bp(984010, null, -1L, "-1");
        combine.setChinese_name("跑步套装");
        new SearchWordProcessor().process(context(combine));
        // The search string itself is the failure message, so a failing run shows what was built.
        assertTrue(combine.getMpNameSearch().contains("跑步套装") && combine.getMpNameSearch().contains("袜子"), combine.getMpNameSearch());
    }

    @Test
    void saleAreasAreTheNarrowestCodesOfTheBoundAreasOrElse99() throws Exception {
        // Product 984001 is bound to sale areas 91 and 92; 984002 has no binding.
        jdbc.update("INSERT INTO merchant_product_sale_area (mp_id, sale_area_id, company_id) VALUES (984001, 91, ?), (984001, 92, ?)", COMPANY, COMPANY);
        // Area 91 goes down to county level; area 92 names only a province.
        jdbc.update("INSERT INTO sale_area_item (sale_area_id, province_code, city_code, county_code, company_id) VALUES"
                + " (91, '110000', '110100', '110101', ?), (92, '120000', NULL, NULL, ?)", COMPANY, COMPANY);
        BusinessProduct bound = bp(984001, null, -1L, "-1");
        BusinessProduct unbound = bp(984002, null, -1L, "-1");
        new ProductSaleAreasProcessor().process(context(bound, unbound));
        // Each area gives its narrowest non-null code, 110101 for 91 and 120000 for 92. The
        // space-separated string is compared as a set because its order is not fixed.
        assertEquals(new java.util.HashSet<>(Arrays.asList("110101", "120000")), new java.util.HashSet<>(Arrays.asList(bound.getSaleAreaCodes().split(" "))));
        // A product bound to no area gets 99.
        assertEquals("99", unbound.getSaleAreaCodes());
    }

    @Test
    void aStoreProductTakesItsParentsCategoryNameOnce() throws Exception {
        BusinessProduct parent = bp(984001, null, -1L, "-1");
        parent.setCategoryName_search("跑鞋");
        BusinessProduct child = bp(984101, 984001L, 984700L, "app");
        new ChannelStoreProductCalcProcessor().copyParentProductProperties(child, parent);
        // The parent's name comes across once, with its trailing space as the separator.
        assertEquals("跑鞋 ", child.getCategoryName_search());
    }

    @Test
    void aStoreProductMissingFromThePointProductsIsNoPointProduct() throws Exception {
        BusinessProduct parent = bp(984002, null, -1L, "-1");
        BusinessProduct child = bp(984102, 984002L, 984700L, "app");
        parent.setStoreMerchantProducts(Collections.singletonList(child));
        // No point-product rows are seeded for COMPANY, so the store product cannot be found among
        // the point products.
        new PointMerchantProductProcessor().calcPointMP(Collections.singletonMap(984002L, parent), COMPANY);
        // It gets an explicit 0, not null.
        assertEquals(0, child.getIs_point_mp());
    }

    /**
     * Builds an in-memory product with merchant 984100 and product 984500, matching the rows mp
     * and the price test insert.
     */
    BusinessProduct bp(long id, Long merchantProductId, Long storeId, String channel) {
        BusinessProduct bp = new BusinessProduct();
        bp.setId(id);
        bp.setCompanyId(COMPANY);
        bp.setMerchantId(984100L);
        bp.setProductId(984500L);
        bp.setMerchant_product_id(merchantProductId);
        bp.setStoreId(storeId);
        bp.setChannelCode(channel);
        return bp;
    }

    ProcessorContext context(BusinessProduct... products) {
        List<DataRecord> records = new ArrayList<>();
        for (BusinessProduct product : products) {
            records.add(new DataRecord(product));
        }
        ProcessorContext context = new ProcessorContext(records);
        // The context carries the same company id as the seeded rows.
        context.setCompanyId(COMPANY);
        return context;
    }
}
