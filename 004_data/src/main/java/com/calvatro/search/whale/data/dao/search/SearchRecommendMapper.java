/*
 * MyBatis reads for recommendation. They return per-company task lists and model-algorithm lists.
 * They also return BI result lists filtered in one of three ways: by user guid, scene, channel,
 * terminal and arithmetic together; by guid alone for user preferences; or by a list of
 * merchant-product ids. Every method takes a companyId.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.model.recommend.BIRecommendResultInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendModelArithmeticInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendTaskInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchRecommendMapper {

    List<RecommendTaskInfo> queryRecommendTaskInfoList(@Param("companyId") Long companyId);

    List<RecommendModelArithmeticInfo> queryRecommendModelAlgorithmList(@Param("companyId") Long companyId);

    List<BIRecommendResultInfo> queryBIRecommendResultList(
            @Param("guid") String guid,
            @Param("sceneCode") String sceneCode,
            @Param("channelCode") String channelCode,
            @Param("terminalSource") Integer terminalSource,
            @Param("arithmetic") String arithmetic,
            @Param("companyId") Long companyId);

    List<BIRecommendResultInfo> queryBIRecommendUserPreferResultList(@Param("guid") String guid, @Param("companyId") Long companyId);

    /**
     * The Java argument mpIdList is bound as mpIds, so the statement must refer to that name.
     */
    List<BIRecommendResultInfo> queryBIRecommendProductSimilarityResultList(@Param("mpIds") List<Long> mpIdList, @Param("companyId") Long companyId);
}
