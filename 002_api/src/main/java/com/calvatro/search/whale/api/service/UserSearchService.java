/*
 * Declares a user search contract whose every method takes one request object and may throw
 * SearchException. Counting and both list searches share UserSearchRequest, while four detail
 * lookups share UserIdRequest and each return their own response type.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.req.user.UserIdRequest;
import com.calvatro.search.whale.api.model.req.user.UserSearchRequest;
import com.calvatro.search.whale.api.model.user.UserBaseInfoResponse;
import com.calvatro.search.whale.api.model.user.UserConsumeInfoResponse;
import com.calvatro.search.whale.api.model.user.UserLabelInfoResponse;
import com.calvatro.search.whale.api.model.user.UserPreferenceInfoResponse;
import com.calvatro.search.whale.api.model.user.UserSearchResponse;
import com.calvatro.search.whale.api.model.user.UserSimpleSearchResponse;

public interface UserSearchService {

    /**
     * Count returns a full UserSearchResponse rather than a number, the same type searchUserList
     * returns for the same request type.
     */
    UserSearchResponse count(UserSearchRequest req) throws SearchException;


    UserSearchResponse searchUserList(UserSearchRequest req) throws SearchException;

    /**
     * Takes the same request as searchUserList but returns the separate UserSimpleSearchResponse
     * type.
     */
    UserSimpleSearchResponse simpleSearchUserList(UserSearchRequest req) throws SearchException;


    /**
     * The four lookups split one user's data across separate calls, so a caller needing all of it
     * makes each call with the same UserIdRequest.
     */
    UserBaseInfoResponse getUserBaseInfoById(UserIdRequest req) throws SearchException;
    
    UserConsumeInfoResponse  getUserConsumeInfo(UserIdRequest req) throws SearchException;

    UserPreferenceInfoResponse  getUserPreferenceInfo(UserIdRequest req) throws SearchException;
    
    UserLabelInfoResponse  getUserLabelInfo(UserIdRequest req) throws SearchException;
}
