/*
 * Community post search result inheriting all its members from BaseResponse.
 */
package com.calvatro.search.whale.api.model.social;

import com.calvatro.search.whale.api.model.resp.BaseResponse;

/**
 * 社区帖子搜索结果
 */
public class SocialSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
