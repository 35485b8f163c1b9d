/*
 * Batch stock lookups for merchant products within one company, each keyed by merchant product id
 * and each declared to throw a checked exception to the caller.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProductStock;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface MerchantProductStockService {

    Map<Long, List<MerchantProductStock>> getMerchantProductStocksDetailByTable(List<Long> merchantProductIds, Long companyId) throws Exception;

    /**
     * Unlike the other two lookups, this yields a single BigDecimal per id rather than a list of
     * stock records.
     */
    Map<Long, BigDecimal> getMerchantProductTotalStocksByTable(List<Long> merchantProductIds, Long companyId) throws Exception;

    Map<Long, List<MerchantProductStock>> getMerchantProductWithStocksByTable(List<Long> merchantProductIds, Long companyId) throws Exception;
}
