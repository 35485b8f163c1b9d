/*
 * Request for a user profile search; it adds only a serial version id to BaseSearchRequest.
 */
package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

/**
 * 用户画像搜索请求
 */
public class UserProfileSearchRequest extends BaseSearchRequest {

    private static final long serialVersionUID = 1L;
}
