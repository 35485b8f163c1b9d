/*
 * MyBatis access to ranking data for merchant-product search. It covers config, rank config,
 * season and season-category-weight lookups. It also writes and reads hot-sale and rank rows that
 * carry a version string. The batch inserts take their rows under the name list. Two queries
 * return a version as a String, and two reads take a version to filter by.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.model.Config;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.MerchantProductSale;
import com.calvatro.search.whale.data.model.RankConfig;
import com.calvatro.search.whale.data.model.Season;
import com.calvatro.search.whale.data.model.SeasonCategoryWeight;
import com.calvatro.search.whale.data.model.TopMerchantProduct;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantProductSearchMapper {
    /**
     * Unlike the other config queries, this one takes a list of company ids, bound under the
     * singular name companyId.
     */
    List<Config> queryAllConfigData(@Param("companyId") List<Long> companyId);

    void insertHotSaleMerchantProduct(@Param("list") List<MerchantProductSale> list) throws Exception;

    /**
     * Pages by id: maxId and pageSize are passed together with the version whose rows are read.
     */
    List<MerchantProductSale> queryHotSaleMerchantProductWithPage(@Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("version") String version) throws Exception;

    String queryLatestVersion() throws Exception;

    void insertMerchantProductRank(@Param("list") List<MerchantProductRank> list) throws Exception;

    List<MerchantProductRank> queryMerchantProductRankByIds(@Param("companyId") Long companyId, @Param("mpIds") List<Long> mpIds, @Param("version") String version) throws Exception;

    String queryLastVersion() throws Exception;

    List<TopMerchantProduct> queryTopMerchantProductByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    List<RankConfig> queryAllRankConfigData(@Param("companyId") Long companyId);

    List<SeasonCategoryWeight> queryAllSeasonCategoryWeight(@Param("companyId") Long companyId);

    List<Season> queryAllSeasonData(@Param("companyId") Long companyId);
}
