/*
 * Implements the recommendation reads by passing each call unchanged to the injected
 * SearchRecommendMapper, adding no caching, filtering or conversion, so every result list is
 * exactly what the mapper returns.
 */
package com.calvatro.search.whale.data.search.service.impl;

import com.calvatro.search.whale.data.dao.search.SearchRecommendMapper;
import com.calvatro.search.whale.data.model.recommend.BIRecommendResultInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendModelArithmeticInfo;
import com.calvatro.search.whale.data.model.recommend.RecommendTaskInfo;
import com.calvatro.search.whale.data.search.service.SearchRecommendService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class SearchRecommendServiceImpl implements SearchRecommendService {
    @Autowired
    SearchRecommendMapper searchRecommendMapper;

    public List<RecommendTaskInfo> queryRecommendTaskInfoList(Long companyId) {
        return searchRecommendMapper.queryRecommendTaskInfoList(companyId);
    }

    public List<RecommendModelArithmeticInfo> queryRecommendModelAlgorithmList(Long companyId) {
        return searchRecommendMapper.queryRecommendModelAlgorithmList(companyId);
    }

    /**
     * Arguments are passed by position. guid, sceneCode, channelCode and arithmetic are all
     * Strings, so the compiler would not catch two of them being swapped; any change to the
     * mapper's parameter order must be mirrored here.
     */
    public List<BIRecommendResultInfo> queryBIRecommendResultList(String guid, String sceneCode, String channelCode, Integer terminalSource, String arithmetic, Long companyId) {
        return searchRecommendMapper.queryBIRecommendResultList(guid, sceneCode, channelCode, terminalSource, arithmetic, companyId);
    }

    public List<BIRecommendResultInfo> queryBIRecommendUserPreferResultList(String guid, Long companyId) {
        return searchRecommendMapper.queryBIRecommendUserPreferResultList(guid, companyId);
    }

    /**
     * The mpIds list reaches the mapper as given, with no check for null or empty input here.
     */
    public List<BIRecommendResultInfo> queryBIRecommendProductSimilarityResultList(List<Long> mpIds, Long companyId) {
        return searchRecommendMapper.queryBIRecommendProductSimilarityResultList(mpIds, companyId);
    }
}
