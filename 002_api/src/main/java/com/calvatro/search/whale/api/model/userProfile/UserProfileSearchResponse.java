/*
 * Result of a user profile search; it adds only a serial version id to BaseSearchResponse.
 */
package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.BaseSearchResponse;

/**
 * 用户画像搜索结果
 */
public class UserProfileSearchResponse extends BaseSearchResponse {

    private static final long serialVersionUID = 1L;
}
