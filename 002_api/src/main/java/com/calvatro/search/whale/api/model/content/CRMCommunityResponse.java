/*
 * Wraps the result of a content search: hits carry CRMCommunityProfilePO records and aggregations
 * carries aggregation results, on top of whatever BaseESResponse defines. Both fields stay null
 * until set.
 */
package com.calvatro.search.whale.api.model.content;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class CRMCommunityResponse extends BaseESResponse {

    private Hits<CRMCommunityProfilePO> hits;
    private AggregationsPO aggregations;

    public Hits<CRMCommunityProfilePO> getHits() {
        return hits;
    }

    public void setHits(Hits<CRMCommunityProfilePO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
