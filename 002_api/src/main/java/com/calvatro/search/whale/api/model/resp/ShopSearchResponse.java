/*
 * Shop search result taking every member from BaseResponse in this package.
 */
package com.calvatro.search.whale.api.model.resp;

/**
 * 店铺搜索结果
 */
public class ShopSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
