/*
 * Declares merchant product rank reads: ranks for mpIds at a given version, the latest version
 * string, and top merchant product records for mpIds, each map keyed by Long.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.TopMerchantProduct;

import java.util.List;
import java.util.Map;

public interface MerchantProductRankService {

    public Map<Long, MerchantProductRank> queryMerchantProductRankByIds(List<Long> mpIds, Long companyId, String version) throws Exception;

    /**
     * Takes no company id, unlike both id-based reads.
     */
    public String queryLastVersion() throws Exception;

    public Map<Long, TopMerchantProduct> queryTopMerchantProductByIds(List<Long> mpIds, Long companyId) throws Exception;
}
