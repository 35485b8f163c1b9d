/*
 * Returns found users as a flat list of UserDetailDTO together with aggregation results, adding
 * both to what BaseSearchResponse carries.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import java.util.List;

public class UserSearchDetailResponse extends BaseSearchResponse {
    private List<UserDetailDTO> userDetailList;
    private AggregationsPO aggregations;

    public List<UserDetailDTO> getUserDetailList() {
        return userDetailList;
    }

    public void setUserDetailList(List<UserDetailDTO> userDetailList) {
        this.userDetailList = userDetailList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
