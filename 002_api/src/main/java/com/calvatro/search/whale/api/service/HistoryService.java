/*
 * Declares how search history is read for a user or guest and cleared, with failures reported as
 * SearchException.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.req.HistoryCleanRequest;
import com.calvatro.search.whale.api.model.req.HistoryReadRequest;
import com.calvatro.search.whale.api.model.resp.HistoryResponse;

/**
 * Cleaning returns nothing, so a caller learns that it failed only through the thrown exception.
 */
public interface HistoryService {

	/**
	 * 根据用户或者guid获取搜索历史记录
	 * @param readRequest
	 * @return
	 * @throws SearchException
	 */
	public HistoryResponse autoSearchHistory(HistoryReadRequest readRequest) throws SearchException;

	/**
	 * 清除历史记录
	 * @param request
	 * @throws SearchException
	 */
	public void cleanSearchHistory(HistoryCleanRequest request) throws SearchException;
}
