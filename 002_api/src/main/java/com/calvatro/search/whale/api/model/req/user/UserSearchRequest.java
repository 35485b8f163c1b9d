/*
 * User search request inheriting its members from BaseSearchRequest, plus a serial version.
 */
package com.calvatro.search.whale.api.model.req.user;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

/**
 * 用户搜索请求
 */
public class UserSearchRequest extends BaseSearchRequest {

    private static final long serialVersionUID = 1L;
}
