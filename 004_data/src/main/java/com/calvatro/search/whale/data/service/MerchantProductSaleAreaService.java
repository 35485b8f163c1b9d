/*
 * Declares the company-scoped sale-area lookups: one maps each merchant product id to its merged
 * set of area items, and the other returns one merged set for a merchant.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.OrgSalesAreaItems;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MerchantProductSaleAreaService {

    Map<Long, Set<OrgSalesAreaItems>> queryMergeMerProSaleAreaCoverByMpIds(List<Long> mpIds, Long companyId, boolean isStoreProduct) throws Exception;

    Set<OrgSalesAreaItems> queryMergeDefaultSaleCodeByMerchantId(Long merchantId, Long companyId) throws Exception;
}
