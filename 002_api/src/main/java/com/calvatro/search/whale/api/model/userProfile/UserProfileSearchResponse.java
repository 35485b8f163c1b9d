package com.calvatro.search.whale.api.model.userProfile;

import com.calvatro.search.whale.api.model.user.CRMUserProfilePO;
import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;
import java.util.List;

/**
 * 用户画像搜索结果
 */
public class UserProfileSearchResponse extends BaseSearchResponse {

    private static final long serialVersionUID = 1L;

    private List<CRMUserProfilePO> userProfileList;
    private AggregationsPO aggregations;

    public List<CRMUserProfilePO> getUserProfileList() {
        return userProfileList;
    }

    public void setUserProfileList(List<CRMUserProfilePO> userProfileList) {
        this.userProfileList = userProfileList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
