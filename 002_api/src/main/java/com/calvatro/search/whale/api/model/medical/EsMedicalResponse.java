/*
 * Holds one raw search reply for medical profiles on top of whatever BaseESResponse carries: the
 * hits, typed as MedicalProfilePO, and the aggregation results. Both stay null until set.
 */
package com.calvatro.search.whale.api.model.medical;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class EsMedicalResponse extends BaseESResponse{

    /**
     * Hits are read as MedicalProfilePO, while MedicalProfileSearchResponse exposes
     * MedicalProfileDTO instead.
     */
    private Hits<MedicalProfilePO> hits;

    private AggregationsPO aggregations;

    public Hits<MedicalProfilePO> getHits() {
        return hits;
    }

    public void setHits(Hits<MedicalProfilePO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
