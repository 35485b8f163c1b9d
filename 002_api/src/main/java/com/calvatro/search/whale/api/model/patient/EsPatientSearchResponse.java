/*
 * Carries a raw patient search result from the search engine: matching PatientProfileDTO records
 * wrapped in a Hits container, plus aggregation results, on top of whatever BaseESResponse
 * supplies.
 */
package com.calvatro.search.whale.api.model.patient;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

/**
 * 会员资料检索响应类
 *
 */
public class EsPatientSearchResponse extends BaseESResponse {



    /**
     * Both fields start null and nothing in this class fills them, so a reader must check before
     * using hits or aggregations.
     */
    private Hits<PatientProfileDTO> hits;

    private AggregationsPO aggregations;

    public Hits<PatientProfileDTO> getHits() {
        return hits;
    }

    public void setHits(Hits<PatientProfileDTO> hits) {
        this.hits = hits;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
