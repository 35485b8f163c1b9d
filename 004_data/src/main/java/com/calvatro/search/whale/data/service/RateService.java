/*
 * Rate lookups for product ids under one merchant, returned either as a map keyed by id or as a
 * plain list.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.Rate;

import java.util.List;
import java.util.Map;

public interface RateService {

    Map<Long, Rate> getMerchantRateByIds(List<Long> productIds, Long merchantId) throws Exception;

    List<Rate> listMerchantProductRateVisibleByIds(List<Long> productIds, Long merchantId) throws Exception;

}
