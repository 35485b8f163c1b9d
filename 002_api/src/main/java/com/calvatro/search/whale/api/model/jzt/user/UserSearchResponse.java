/*
 * Holds a raw search reply: matching UserDetailDTO records wrapped in a Hits container, plus
 * aggregations, on top of BaseESResponse. UserSearchDetailResponse carries the same data as a
 * plain list.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class UserSearchResponse extends BaseESResponse {
    private Hits<UserDetailDTO> hits;
    private AggregationsPO aggregations;

    public Hits<UserDetailDTO> getHits() {
        return hits;
    }

    public void setHits(Hits<UserDetailDTO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
