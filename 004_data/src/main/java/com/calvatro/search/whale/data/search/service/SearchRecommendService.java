/*
 * Declares per-company recommendation reads: task and model-algorithm lists, plus three BI result
 * lists. One is filtered by guid, scene, channel, terminal source and arithmetic. One is by guid
 * alone for user preferences, and one is by product ids for similarity.
 */
package com.calvatro.search.whale.data.search.service;

import com.calvatro.search.whale.data.model.recommend.BIRecommendResultInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendModelArithmeticInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendTaskInfo;

import java.util.List;

public interface SearchRecommendService {
    public List<RecommendTaskInfo> queryRecommendTaskInfoList(Long companyId);

    public List<RecommendModelArithmeticInfo> queryRecommendModelAlgorithmList(Long companyId);

    public List<BIRecommendResultInfo> queryBIRecommendResultList(String guid, String sceneCode, String channelCode, Integer terminalSource, String arithmetic, Long companyId);

    public List<BIRecommendResultInfo> queryBIRecommendUserPreferResultList(String guid, Long companyId);

    public List<BIRecommendResultInfo> queryBIRecommendProductSimilarityResultList(List<Long> mpIds, Long companyId);
}
