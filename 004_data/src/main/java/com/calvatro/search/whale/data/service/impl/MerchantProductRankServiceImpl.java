/*
 * Fetches ranking records and top-product records for merchant products from
 * MerchantProductSearchMapper and indexes each result by product id. Rank rows store their final
 * rank as a JSON string, which is parsed into a name-to-double map before the row is returned.
 * queryLastVersion returns a private static field that no code in this class assigns after it is
 * initialized.
 */
package com.calvatro.search.whale.data.service.impl;

import com.google.gson.reflect.TypeToken;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.dao.search.MerchantProductSearchMapper;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.TopMerchantProduct;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.MerchantProductRankService;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantProductRankService")
public class MerchantProductRankServiceImpl extends AbstractCompanyDBService implements MerchantProductRankService {
    /**
     * The version parameter of queryMerchantProductRankByIds hides this field, so that query
     * always uses the caller's value.
     */
    private static String version = "";
    @Autowired
    MerchantProductSearchMapper merchantProductSearchMapper;

    @Override
    public Map<Long, MerchantProductRank> queryMerchantProductRankByIds(List<Long> mpIds, Long companyId, String version) throws Exception {
        Map<Long, MerchantProductRank> result = new HashMap<>();
        List<MerchantProductRank> list = merchantProductSearchMapper.queryMerchantProductRankByIds(companyId, mpIds, version);
        // A null or empty result returns an empty map before any parsing is done.
        if (CollectionUtils.isEmpty(list)) {
            return result;
        }

        for (MerchantProductRank rank : list) {
            String finalRankStr = rank.getFinalRankStr();
            // Blank or null rank strings are skipped, leaving finalRank unset on that row.
            if (StringUtils.isNotBlank(finalRankStr)) {
                // The TypeToken keeps the generic map type for Gson, so a string such as {"a":0.5}
                // becomes a map with the Double value 0.5.
                Map<String, Double> finalRank = GsonUtil.getGson().fromJson(finalRankStr, (Type) new TypeToken<Map<String, Double>>(){}.getType());
                rank.setFinalRank(finalRank);
            }
            // If two rows share an mpId, the later one replaces the earlier one in the map.
            result.put(rank.getMpId(), rank);
        }

        return result;
    }

    @Override
    public String queryLastVersion() throws Exception {
        return version;
    }

    @Override
    public Map<Long, TopMerchantProduct> queryTopMerchantProductByIds(List<Long> mpIds, Long companyId) throws Exception {
        Map<Long, TopMerchantProduct> result = new HashMap<>();
        List<TopMerchantProduct> list = merchantProductSearchMapper.queryTopMerchantProductByIds(mpIds, companyId);
        if (CollectionUtils.isNotEmpty(list)) {
            for (TopMerchantProduct mp : list) {
                // Keyed by record id, and a duplicate id keeps the last row.
                result.put(mp.getId(), mp);
            }
        }
        return result;
    }

    /**
     * This class caches nothing per company, so the reload hook does nothing.
     */
    @Override
    protected void tryReload(Long companyId) throws Exception {}
}
