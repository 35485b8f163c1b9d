/*
 * Response type for a user search; it adds only a serial version id to BaseResponse.
 */
package com.calvatro.search.whale.api.model.user;

import com.calvatro.search.whale.api.model.resp.BaseResponse;

/**
 * 用户搜索结果
 */
public class UserSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
