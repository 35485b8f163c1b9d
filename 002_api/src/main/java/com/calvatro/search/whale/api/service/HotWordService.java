/*
 * Declares one lookup that turns a HotWordReadRequest into a HotWordResponse of hot search words.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.req.HotWordReadRequest;
import com.calvatro.search.whale.api.model.resp.HotWordResponse;

/**
 * Failures reach the caller as SearchException.
 */
public interface HotWordService {


	/**
	 * 热搜词
	 * @param request
	 * @return
	 * @throws SearchException
	 */
	public HotWordResponse getSearchHotWord(HotWordReadRequest request) throws SearchException;


}
