/*
 * For a list of mpIds, returns sub merchant products grouped under a Long key and the matching
 * CombineProduct records.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.CombineProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;

import java.util.List;
import java.util.Map;

public interface MerchantProductCombineService {

    public Map<Long, List<MerchantProduct>> querySubMerchantProducts(List<Long> mpIds, Long companyId) throws Exception;

    public List<CombineProduct> queryCombineProductsByMpids(List<Long> mpIds, Long companyId) throws Exception;
}
