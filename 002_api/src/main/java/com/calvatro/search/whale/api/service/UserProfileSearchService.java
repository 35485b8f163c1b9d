/*
 * Declares a user-profile search contract: counting and searching with one request type, a lookup
 * driven by a separate input object, and aggregation that yields several aggregate responses.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.userProfile.UserProfileAggregateResponse;
import com.calvatro.search.whale.api.model.userProfile.UserProfileAggregateSearchRequest;
import com.calvatro.search.whale.api.model.userProfile.UserProfileSearchRequest;
import com.calvatro.search.whale.api.model.userProfile.UserProfileSearchResponse;
import com.calvatro.search.whale.api.model.userProfile.UserSearchInputVO;

import java.util.List;

public interface UserProfileSearchService {

    /**
     * Every method declares the broad checked Exception, so callers must catch or rethrow
     * Exception itself rather than a narrower type.
     */
    Long count(UserProfileSearchRequest request) throws Exception;

    UserProfileSearchResponse search(UserProfileSearchRequest request) throws Exception;

    UserProfileSearchResponse searchById(UserSearchInputVO inputVO) throws Exception;

    /**
     * Aggregation results come back as a List, unlike count and the search methods, which each
     * return a single value or response object.
     */
    List<UserProfileAggregateResponse> userAggregate(UserProfileAggregateSearchRequest request) throws Exception;
}
