/*
 * Declares one query that returns social posts for a SocialSearchRequest.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.social.SocialSearchRequest;
import com.calvatro.search.whale.api.model.social.SocialSearchResponse;

/**
 * Failures come back as SearchException, not as an empty response.
 */
public interface SocialSearchService {

	/**
	 * 查询社交贴文信息
	 *
	 * @param request
	 * @return
	 * @throws SearchException
	 */
	SocialSearchResponse searchPostList(SocialSearchRequest request) throws SearchException;

}
