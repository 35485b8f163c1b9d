/*
 * Product or store profile search result built wholly on BaseResponse.
 */
package com.calvatro.search.whale.api.model.resp;

/**
 * 商品/门店画像搜索结果
 */
public class ProfileSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
