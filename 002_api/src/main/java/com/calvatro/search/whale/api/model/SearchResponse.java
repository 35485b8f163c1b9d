/*
 * Product search result that inherits everything from BaseResponse and adds only a serial version.
 */
package com.calvatro.search.whale.api.model;

import com.calvatro.search.whale.api.model.resp.BaseResponse;

/**
 * 商品搜索结果
 */
public class SearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
