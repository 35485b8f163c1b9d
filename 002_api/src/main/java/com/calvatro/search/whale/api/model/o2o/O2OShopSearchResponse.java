/*
 * O2O store search result inheriting all members from BaseResponse, plus a serial version.
 */
package com.calvatro.search.whale.api.model.o2o;

import com.calvatro.search.whale.api.model.resp.BaseResponse;

/**
 * O2O 门店搜索结果
 */
public class O2OShopSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
