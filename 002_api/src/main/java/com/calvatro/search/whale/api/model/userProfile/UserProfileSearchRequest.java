package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;
import java.util.List;

/**
 * 用户画像搜索请求
 */
public class UserProfileSearchRequest extends BaseSearchRequest {

    private static final long serialVersionUID = 1L;

    private List<UserProfileFieldCompare> userProfileFieldCompareList;

    public List<UserProfileFieldCompare> getUserProfileFieldCompareList() {
        return userProfileFieldCompareList;
    }

    public void setUserProfileFieldCompareList(List<UserProfileFieldCompare> userProfileFieldCompareList) {
        this.userProfileFieldCompareList = userProfileFieldCompareList;
    }
}
