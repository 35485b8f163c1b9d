/*
 * Search result returned to callers: a list of CommunityProfileDTO records plus aggregation
 * results, added to BaseSearchResponse. It parallels CRMCommunityResponse, whose hits hold
 * CRMCommunityProfilePO, so filling it means converting each record to the DTO shape. Both fields
 * stay null until set.
 */
package com.calvatro.search.whale.api.model.content;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import java.util.List;

public class CommunityProfileSearchResponse extends BaseSearchResponse {

    private List<CommunityProfileDTO> communityProfileDTOList;
    private AggregationsPO aggregations;

    public List<CommunityProfileDTO> getCommunityProfileDTOList() {
        return communityProfileDTOList;
    }

    public void setCommunityProfileDTOList(List<CommunityProfileDTO> communityProfileDTOList) {
        this.communityProfileDTOList = communityProfileDTOList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
