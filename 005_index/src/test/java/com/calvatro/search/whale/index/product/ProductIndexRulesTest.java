/*
 * Checks, against the database for COMPANY, the pieces the product and rank jobs rest on:
 * ProductService paging, the series id converters, RankCalcProcessor scoring by range, decay and
 * picture, and the rank stock and price processors. clean empties the company's rows in nine
 * tables before and after each test. product and storeProduct build in-memory BusinessProducts
 * whose first shelf time is set relative to the current time, so ages in days stay fixed whenever
 * the test runs. rankConfig seeds one rank group, one config and one merchant -1 relation sharing
 * a single id.
 */
package com.calvatro.search.whale.index.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.service.ProductService;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.business.process.RankCalcProcessor;
import com.calvatro.search.whale.index.business.process.RankProductPriceProcessor;
import com.calvatro.search.whale.index.business.process.RankProductStockProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.convert.IDConverterManager;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rules the product and rank jobs rest on: paging and series children, rank rules by range
 * and by decay, stock and price.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ProductIndexRulesTest {

    /**
     * All rows of this class are scoped to this company, apart from those of the other test
     * classes.
     */
    static final long COMPANY = 98002L;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * The real service is injected, so paging runs its SQL against the seeded rows.
     */
    @Autowired
    ProductService productService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Only these tables are emptied, so a test writing elsewhere must add its table here.
        for (String table : new String[]{"product", "merchant_product", "merchant_product_stock", "merchant_product_price", "merchant_product_combine",
                "backend_rank_group", "backend_rank_group_channel", "backend_rank_config", "backend_rank_group_config_relation"}) {
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", COMPANY);
        }
    }

    @Test
    void productsComePageByPageAndSeriesChildrenThroughTheirParent() throws Exception {
        // 982004 and 982005 are series children of 982001, and 982003 is marked deleted.
        for (long id = 982001; id <= 982005; id++) {
            jdbc.update("INSERT INTO product (id, parent_id, title, is_deleted, company_id) VALUES (?, ?, 't', ?, ?)",
                    id, id >= 982004 ? 982001L : 0L, id == 982003 ? 1 : 0, COMPANY);
        }
        // A cursor of -1 starts before the first id; a page holds at most 2 products in ascending
        // id order.
        List<Long> first = productService.getProductsWithPage(-1, 2, COMPANY).stream().map(Product::getId).collect(Collectors.toList());
        assertEquals(Arrays.asList(982001L, 982002L), first);
        // The page after cursor 982002 skips the deleted 982003. Series children are paged like
        // any other product.
        List<Long> next = productService.getProductsWithPage(982002, 2, COMPANY).stream().map(Product::getId).collect(Collectors.toList());
        assertEquals(Arrays.asList(982004L, 982005L), next, "after the cursor, a deleted product left out");
        // Lists are compared in order, so the converter's ascending order is part of what is
        // checked.
        assertEquals(Arrays.asList(982004L, 982005L),
                IDConverterManager.instanse.convert(Collections.singletonList(982001L), UpdateType.product_parent_series_id, COMPANY));

        jdbc.update("INSERT INTO merchant_product (id, parent_id, company_id) VALUES (982101, 0, ?), (982102, 982101, ?), (982103, 982101, ?)", COMPANY, COMPANY, COMPANY);
        assertEquals(Arrays.asList(982102L, 982103L),
                IDConverterManager.instanse.convert(Collections.singletonList(982101L), UpdateType.merchant_series_id, COMPANY));
        // merchant_product_id has no converter, so the ids come back as given; 7 matches no row.
        assertEquals(Collections.singletonList(7L),
                IDConverterManager.instanse.convert(Collections.singletonList(7L), UpdateType.merchant_product_id, COMPANY), "ids without a converter stay");
    }

    /**
     * Builds a product of merchant 98100 on app, shelved the given number of days ago plus one
     * more minute. With 100 days the offset is 8,640,060,000 ms; the long literal 86400000L keeps
     * the multiplication out of int overflow.
     */
    BusinessProduct product(long id, int shelvedDaysAgo) {
        BusinessProduct bp = new BusinessProduct();
        bp.setId(id);
        bp.setCompanyId(COMPANY);
        bp.setMerchantId(98100L);
        bp.setChannelCode("app");
        bp.setFirst_shelf_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - shelvedDaysAgo * 86400000L - 60000)));
        return bp;
    }

    /**
     * Group, config and relation share groupId as their id. The config's rank_code is new_product
     * in every call, and the rules go to merchant -1.
     */
    void rankConfig(long groupId, String code, int isDefault, String rules) {
        jdbc.update("INSERT INTO backend_rank_group (id, company_id, rank_group_code, is_available) VALUES (?, ?, ?, 1)", groupId, COMPANY, code);
        jdbc.update("INSERT INTO backend_rank_config (id, company_id, rank_code, is_default) VALUES (?, ?, 'new_product', ?)", groupId, COMPANY, isDefault);
        jdbc.update("INSERT INTO backend_rank_group_config_relation (rank_group_id, rank_config_id, company_id, merchant_id, rank_config) VALUES (?, ?, ?, -1, ?)",
                groupId, groupId, COMPANY, rules);
    }

    @Test
    void rankRulesScoreByRangeAndDefaultConfigsByDecay() throws Exception {
        // The range rule scores 3 when a product's age in days falls from 0 to 7.
        rankConfig(98701, "range", 0, "[{\"key\":\"new_product\",\"from\":0,\"to\":7,\"score\":3}]");
        // A default config with a bare key scores by decay rather than by range.
        rankConfig(98702, "decay", 1, "[{\"key\":\"new_product\"}]");
        rankConfig(98700, "pic", 1, "[{\"key\":\"picture\"}]");
        BusinessProduct fresh = product(982201, 2);
        // Only the fresh product is given hasPic 2; the old one keeps its default.
        fresh.setHasPic(2);
        BusinessProduct old = product(982202, 100);
        Map<Long, BusinessProduct> map = new HashMap<>();
        map.put(fresh.getId(), fresh);
        map.put(old.getId(), old);

        // Scores every product in the map against all of COMPANY's groups, tagged with version
        // "v".
        new RankCalcProcessor().calcRank(map, COMPANY, "v");

        // Rank keys are group code, company and merchant joined by underscores, such as
        // "range_98002_-1".
        assertEquals(3.0, fresh.getRank().get("range_" + COMPANY + "_-1").get("new_product"), "2 days lies in [0, 7)");
        assertEquals(0.0, old.getRank().get("range_" + COMPANY + "_-1").get("new_product"), "100 days lies outside");
        double freshDecay = fresh.getRank().get("decay_" + COMPANY + "_-1").get("new_product");
        double oldDecay = old.getRank().get("decay_" + COMPANY + "_-1").get("new_product");
        assertEquals(1.0, freshDecay, 1e-9, "within the is_new_day offset: no decay");
        assertTrue(oldDecay < 0.01, "far past the offset the score decays: " + oldDecay);
        // a default picture config favours the product with a picture
        assertEquals(1.0, fresh.getRank().get("pic_" + COMPANY + "_-1").get("picture"), 1e-9);
        assertTrue(old.getRank().get("pic_" + COMPANY + "_-1").get("picture") < 1.0);
        // The merchant -1 total is copied under the product's own merchant 98100.
        assertEquals(3.0, fresh.getFinalRank().get("range_" + COMPANY + "_98100"), "default-merchant totals copied to the merchant");
    }

    @Test
    void stockCountsOnlyInTheProductsStoreAndChannelAndPriceFollowsThePriceLevel() throws Exception {
        // Stock is looked up by merchant-product id, store and channel: 982301 holds 3 in store 5,
        // 982302 holds 3 only in store 6, and 982303 holds 0 in store 5.
        jdbc.update("INSERT INTO merchant_product_stock (mp_id, store_id, channel_code, stock, company_id) VALUES"
                + " (982301, 5, 'app', 3, ?), (982302, 6, 'app', 3, ?), (982303, 5, 'app', 0, ?)", COMPANY, COMPANY, COMPANY);
        // otherStore points at 982302 but sits in store 5, where that product has no stock.
        BusinessProduct inStock = storeProduct(982401, 982301, 5L);
        BusinessProduct otherStore = storeProduct(982402, 982302, 5L);
        BusinessProduct empty = storeProduct(982403, 982303, 5L);
        Map<Long, BusinessProduct> map = new HashMap<>();
        for (BusinessProduct bp : Arrays.asList(inStock, otherStore, empty)) {
            map.put(bp.getId(), bp);
        }
        new RankProductStockProcessor().calcProductStock(map, Arrays.asList(982301L, 982302L, 982303L), COMPANY);
        // Stock is stored as an in-stock flag of 1, not the count 3.
        assertEquals(1, inStock.getStock());
        assertEquals(0, otherStore.getStock(), "stock held by another store");
        assertEquals(0, empty.getStock(), "a zero stock row");

        // a combine is out of stock when one of its sub-products is, whatever their order
        jdbc.update("INSERT INTO merchant_product_stock (mp_id, store_id, channel_code, stock, company_id) VALUES"
                + " (982711, 5, 'app', 0, ?), (982712, 5, 'app', 4, ?)", COMPANY, COMPANY);
        jdbc.update("INSERT INTO merchant_product_combine (combine_product_id, sub_merchant_prod_id, count, company_id) VALUES"
                + " (982701, 982711, 1, ?), (982701, 982712, 1, ?)", COMPANY, COMPANY);
        // A combine's merchant-product id is its own id, which matches combine_product_id.
        BusinessProduct combine = storeProduct(982701, 982701, 5L);
        new RankProductStockProcessor().calcProductStock(Collections.singletonMap(982701L, combine), Collections.singletonList(982701L), COMPANY);
        assertEquals(0, combine.getStock());

        // Product 982501 costs 100 at merchant level (store -1, channel '-1') and 80 in store 5 on
        // app.
        jdbc.update("INSERT INTO merchant_product_price (product_id, merchant_id, store_id, channel_code, price, company_id) VALUES"
                + " (982501, 98100, -1, '-1', 100, ?), (982501, 98100, 5, 'app', 80, ?)", COMPANY, COMPANY);
        // merchantPriced keeps its default price level and gets the merchant price.
        BusinessProduct merchantPriced = storeProduct(982601, 982301, 5L);
        BusinessProduct storePriced = storeProduct(982602, 982301, 5L);
        storePriced.setPriceLevel(2);
        BusinessProduct unpriced = storeProduct(982603, 982301, 5L);
        // Product 982599 has no price rows, so its price stays null.
        unpriced.setProductId(982599L);
        map.clear();
        for (BusinessProduct bp : Arrays.asList(merchantPriced, storePriced, unpriced)) {
            map.put(bp.getId(), bp);
        }
        new RankProductPriceProcessor().calcProductPrice(map, COMPANY);
        assertEquals(0, new BigDecimal("100").compareTo(merchantPriced.getPrice()), "the merchant's price");
        assertEquals(0, new BigDecimal("80").compareTo(storePriced.getPrice()), "a store price level takes the store's price");
        assertEquals(0, new BigDecimal("80").compareTo(storePriced.getOrgPrice()));
        assertNull(unpriced.getPrice());
    }

    /**
     * Builds a product in the given store, shelved one day ago, for product 982501, whose price
     * rows are seeded above.
     */
    BusinessProduct storeProduct(long id, long merchantProductId, Long storeId) {
        BusinessProduct bp = product(id, 1);
        bp.setMerchant_product_id(merchantProductId);
        bp.setStoreId(storeId);
        bp.setProductId(982501L);
        return bp;
    }
}
