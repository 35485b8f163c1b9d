package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.req.ProfileAggregateSearchRequest;
import com.calvatro.search.whale.api.model.req.ProfileSearchRequest;
import com.calvatro.search.whale.api.model.resp.ProfileAggregateResponse;
import com.calvatro.search.whale.api.model.resp.ProfileSearchResponse;

import java.util.List;

/**
 * Profile search: count returns only the hit total, search returns the matching profiles, and
 * aggregate returns a list of aggregation results for a request.
 */
public interface ProfileSearchService {

    /**
     * 画像检索统计
     *
     * @param request
     * @return
     * @throws Exception
     */
    Long count(ProfileSearchRequest request) throws Exception;

    /**
     * 画像检索
     *
     * @param request
     * @return
     * @throws Exception
     */
    ProfileSearchResponse search(ProfileSearchRequest request) throws Exception;

    /**
     * 画像聚合
     * @param request
     * @return
     * @throws Exception
     */
    List<ProfileAggregateResponse> aggregate(ProfileAggregateSearchRequest request) throws Exception;
}
