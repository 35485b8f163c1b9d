/*
 * Holds a user-profile search response: the fields inherited from BaseESResponse, plus hits typed
 * to CRMUserProfilePO and an aggregations block, each read and written through plain getters and
 * setters.
 */
package com.calvatro.search.whale.api.model.user;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class CRMUserResponse  extends BaseESResponse {
    /**
     * Typed to the profile record, so callers read profiles without casting; it stays null until
     * setHits is called.
     */
    private Hits<CRMUserProfilePO> hits;
    private AggregationsPO aggregations;

    public Hits<CRMUserProfilePO> getHits() {
        return hits;
    }

    public void setHits(Hits<CRMUserProfilePO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
