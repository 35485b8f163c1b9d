/*
 * Holds a search result made of a Hits page of CRMDoctorProfilePO records plus an AggregationsPO,
 * on top of what BaseESResponse carries; both fields stay null until their setters run.
 */
package com.calvatro.search.whale.api.model.doctor;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class CRMDoctorResponse extends BaseESResponse {

    private Hits<CRMDoctorProfilePO> hits;
    private AggregationsPO aggregations;

    public Hits<CRMDoctorProfilePO> getHits() {
        return hits;
    }

    public void setHits(Hits<CRMDoctorProfilePO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
