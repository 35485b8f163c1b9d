/*
 * Declares per-company merchant product prices as BigDecimal. Prices come String-keyed by product
 * and merchant id lists, optionally also by mpIds, or Long-keyed by merchant product ids.
 */
package com.calvatro.search.whale.data.service;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface MerchantProductPriceService {

    public Map<String, BigDecimal> getMerchantProductPricesByMerchantIdsProductIds(List<Long> productIds, List<Long> merchantIds, Long companyId) throws Exception;

    public Map<String, BigDecimal> getMerchantProductPrices(List<Long> productIds, List<Long> merchantIds, List<Long> mpIds, Long companyId) throws Exception;

    public Map<Long, BigDecimal> getMerchantProductPricesByIds(List<Long> merchantProductIds, Long companyId) throws Exception;
}
