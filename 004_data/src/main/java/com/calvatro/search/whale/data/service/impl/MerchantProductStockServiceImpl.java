/*
 * Turns the stock rows of a set of merchant products into three views: all rows per product, the
 * summed stock per product, and only the rows with positive stock per product. Each public method
 * runs its own query through queryStocks, which returns an empty list for a null or empty id list,
 * so those inputs give empty maps without touching the database.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MerchantProductStock;
import com.calvatro.search.whale.data.service.MerchantProductStockService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stock rows per merchant product, store and channel.
 */
@Service("merchantProductStockService")
public class MerchantProductStockServiceImpl implements MerchantProductStockService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    @Override
    public Map<Long, List<MerchantProductStock>> getMerchantProductStocksDetailByTable(List<Long> merchantProductIds, Long companyId) throws Exception {
        Map<Long, List<MerchantProductStock>> map = new HashMap<>();
        // Every row is kept, including rows with null or zero stock, grouped per mp id in the
        // mapper's order.
        for (MerchantProductStock stock : queryStocks(merchantProductIds, companyId)) {
            map.computeIfAbsent(stock.getMpId(), k -> new ArrayList<>()).add(stock);
        }
        return map;
    }

    @Override
    public Map<Long, BigDecimal> getMerchantProductTotalStocksByTable(List<Long> merchantProductIds, Long companyId) throws Exception {
        Map<Long, BigDecimal> map = new HashMap<>();
        for (MerchantProductStock stock : queryStocks(merchantProductIds, companyId)) {
            // Rows with null stock are skipped, so a product whose rows all lack stock is absent
            // rather than zero; rows of 3 and 2.5 for product 100 merge to 5.5.
            if (stock.getStock() != null) {
                map.merge(stock.getMpId(), stock.getStock(), BigDecimal::add);
            }
        }
        return map;
    }

    /**
     * Only the rows that hold stock.
     */
    @Override
    public Map<Long, List<MerchantProductStock>> getMerchantProductWithStocksByTable(List<Long> merchantProductIds, Long companyId) throws Exception {
        Map<Long, List<MerchantProductStock>> map = new HashMap<>();
        for (MerchantProductStock stock : queryStocks(merchantProductIds, companyId)) {
            // compareTo is used rather than equals, so 0.00 counts as zero and is dropped;
            // negative stock is dropped as well.
            if (stock.getStock() != null && stock.getStock().compareTo(BigDecimal.ZERO) > 0) {
                map.computeIfAbsent(stock.getMpId(), k -> new ArrayList<>()).add(stock);
            }
        }
        return map;
    }

    private List<MerchantProductStock> queryStocks(List<Long> merchantProductIds, Long companyId) throws Exception {
        if (CollectionUtils.isEmpty(merchantProductIds)) {
            return new ArrayList<>();
        }
        return merchantProductMapper.getMerchantProductStocks(merchantProductIds, companyId);
    }
}
