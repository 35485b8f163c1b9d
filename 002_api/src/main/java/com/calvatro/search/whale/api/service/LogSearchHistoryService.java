/*
 * Turns a finished product or shop search into a HistoryWriteRequest and passes it to
 * SearchHistorySender, skipping blank or match-all keywords. For product searches, the
 * two-argument form picks STORE history when the search is scoped to stores or merchants and
 * SEARCH otherwise, and the point_mp flag can change that to POINT. Shop searches set no history
 * type. Any error while building or sending is logged as a warning, so logging never fails the
 * search.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.SearchRequest;
import com.calvatro.search.whale.api.model.req.ShopListSearchRequest;
import com.calvatro.search.whale.api.model.resp.ShopSearchResponse;
import com.calvatro.search.whale.index.api.common.SearchHistorySender;
import com.calvatro.search.whale.index.api.model.req.HistoryType;
import com.calvatro.search.whale.index.api.model.req.HistoryWriteRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogSearchHistoryService {

	private static Logger log = LoggerFactory.getLogger(LogSearchHistoryService.class);

	/**
	 * A keyword equal to this string is a match-all query, and such searches are not recorded.
	 */
	private static final String keywordAll = "*****";

	/**
	 * Each logged search counts as one occurrence.
	 */
	private static final int DEFAULT_FREQ = 1;

	public static void logSearchHistory(SearchRequest searchRequest,SearchResponse baseResponse){

		if(!searchRequest.isPassValidation()){//未通过验证的请求信息不记录
			return;
		}

		// Either list being non-empty makes this a store search. For example, storeIdList [12]
		// with an empty merchantIdList gives STORE.
		if(CollectionUtils.isNotEmpty(searchRequest.getMerchantIdList()) || CollectionUtils.isNotEmpty(searchRequest.getStoreIdList())){
			logSearchHistory(searchRequest, baseResponse, HistoryType.STORE);
		}else{
			logSearchHistory(searchRequest, baseResponse, HistoryType.SEARCH);
		}
	}

	public static void logSearchHistory(SearchRequest searchRequest,SearchResponse baseResponse,HistoryType historyType){
		if(StringUtils.isBlank(searchRequest.getKeyword()) || searchRequest.getKeyword().equals(keywordAll)){
        	//空关键词或全量查询，不记录
        	return;
        }

		// Catching Throwable keeps every error out of the search caller, including a null response
		// or a sender failure.
		try{
			HistoryWriteRequest request=new HistoryWriteRequest();
			request.setCompanyId(searchRequest.getCompanyId());
			request.setChannelCode(searchRequest.getChannelCode());
			request.setKeyword(searchRequest.getKeyword().trim());
			// A logged-in user is keyed by userId, and guid is set only when userId is blank, so
			// each record carries one identity.
			if(StringUtils.isNotBlank(searchRequest.getUserId())){
				request.setUserId(searchRequest.getUserId());
			}else{
				request.setGuid(searchRequest.getGuid());
			}

			// The first store id wins, and only when there are no store ids does the first
			// merchant id go into the same storeId field.
			if(HistoryType.STORE == historyType){
				if(CollectionUtils.isNotEmpty(searchRequest.getStoreIdList())){
					request.setStoreId(searchRequest.getStoreIdList().get(0));
				}else if(CollectionUtils.isNotEmpty(searchRequest.getMerchantIdList())){
					request.setStoreId(searchRequest.getMerchantIdList().get(0));
				}
			}
			// 搜索词 point_mp
			if(null != searchRequest.getIs_point_mp() && 1 == searchRequest.getIs_point_mp()){
				// This replaces the type passed in, even STORE, but a store id that was already
				// set stays on the request.
				historyType = HistoryType.POINT;
			}
			request.setFrequency(DEFAULT_FREQ);
			request.setType(historyType);
			// The long hit total is narrowed to int for resultCount.
			int total = (int)baseResponse.getTotalHit();
			request.setResultCount(total);
			SearchHistorySender.sendHistory(request);
		}catch(Throwable e){
			log.warn(e.getMessage());
		}
	}

	public static void logSearchHistory(ShopListSearchRequest searchRequest,ShopSearchResponse response){
		if(StringUtils.isBlank(searchRequest.getKeyword()) || searchRequest.getKeyword().equals(keywordAll)){
        	//空关键词或全量查询，不记录
        	return;
        }

		try{
			HistoryWriteRequest request=new HistoryWriteRequest();
			// Both branches set the same company, channel and trimmed keyword and differ only in
			// using userId or guid.
			if(StringUtils.isNotBlank(searchRequest.getUserId())){
				request.setCompanyId(searchRequest.getCompanyId());
				request.setChannelCode(searchRequest.getChannelCode());
				request.setUserId(searchRequest.getUserId());
				request.setKeyword(searchRequest.getKeyword().trim());
			}else{
				request.setCompanyId(searchRequest.getCompanyId());
				request.setChannelCode(searchRequest.getChannelCode());
				request.setGuid(searchRequest.getGuid());
				request.setKeyword(searchRequest.getKeyword().trim());
			}
			
			// Unlike the product path, no history type is set on this request.
			request.setFrequency(DEFAULT_FREQ);
			int total = (int)response.getTotalHit();
			request.setResultCount(total);
			SearchHistorySender.sendHistory(request);
		}catch(Throwable e){
			log.warn(e.getMessage());
		}
	}

}
