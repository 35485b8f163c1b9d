/*
 * Remote product search contract: one call takes a SearchRequest and returns a SearchResponse, or
 * fails with SearchException.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.SearchRequest;

/**
 * 商品搜索远程服务（Hessian）
 */
public interface SearchService {

    SearchResponse search(SearchRequest request) throws SearchException;
}
