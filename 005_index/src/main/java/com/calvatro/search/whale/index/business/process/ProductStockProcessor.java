/*
 * Sets each product's stock flag to 1 when a matching stock row holds more than zero, otherwise to
 * 0. Stock rows are fetched once per batch, keyed by merchant product id, or by the product's own
 * id when that is null. Store products count only rows of their own store and channel; other
 * products count any row.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductStock;
import com.calvatro.search.whale.data.service.MerchantProductStockService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 商品库存：店铺商品看本店本渠道的库存，商家商品看任一店铺；有库存为 1，否则为 0。
 */
public class ProductStockProcessor extends BaseMerchantProductFieldProcessor {

    MerchantProductStockService merchantProductStockService = (MerchantProductStockService) ProcessorApplication.getBean("merchantProductStockService");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        // Store products that share a merchant product collapse to one id here, so each id is
        // queried once.
        Set<Long> stockIds = new LinkedHashSet<>();
        for (BusinessProduct bp : businessProducts) {
            stockIds.add(stockId(bp));
        }
        Map<Long, List<MerchantProductStock>> stocks = merchantProductStockService.getMerchantProductStocksDetailByTable(new ArrayList<>(stockIds), companyId);
        for (BusinessProduct bp : businessProducts) {
            int stock = 0;
            List<MerchantProductStock> rows = stocks.get(stockId(bp));
            if (rows != null) {
                // A store id above zero marks a store product; a null or zero store id means
                // merchant level.
                boolean isStoreProduct = bp.getStoreId() != null && bp.getStoreId() > 0;
                for (MerchantProductStock row : rows) {
                    // Objects.equals lets a null store id or channel code on both sides count as a
                    // match.
                    boolean sameStore = !isStoreProduct || (Objects.equals(row.getStoreId(), bp.getStoreId()) && Objects.equals(row.getChannelCode(), bp.getChannelCode()));
                    // Any single qualifying row is enough, and later rows cannot reset the flag,
                    // e.g. rows holding 0 and 5 give 1.
                    if (sameStore && row.getStock() != null && row.getStock().compareTo(BigDecimal.ZERO) > 0) {
                        stock = 1;
                    }
                }
            }
            // Every product is written, so one whose rows have disappeared falls back to 0.
            bp.setStock(stock);
        }
    }

    /**
     * The same key serves both the query and the lookup, so the two always agree.
     */
    private Long stockId(BusinessProduct bp) {
        return bp.getMerchant_product_id() != null ? bp.getMerchant_product_id() : bp.getId();
    }
}
