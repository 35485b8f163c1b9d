/*
 * A batch query over merchant product ids that returns a plain Long list.
 */
package com.calvatro.search.whale.data.service;

import java.util.List;

public interface ProductLiveService {
    List<Long> queryMerchantProductLiveStatus(List<Long> merchantProductIds, Long companyId) throws Exception;
}
