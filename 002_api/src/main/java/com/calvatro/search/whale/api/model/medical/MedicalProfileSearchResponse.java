/*
 * Returns medical profile search results to callers as a list of MedicalProfileDTO plus
 * aggregation results. The aggregations use the same AggregationsPO type EsMedicalResponse
 * carries, so they can pass through unchanged while hits are turned into DTOs.
 */
package com.calvatro.search.whale.api.model.medical;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import java.util.List;

public class MedicalProfileSearchResponse extends BaseSearchResponse {

    /**
     * Null until set; unlike the condition classes, this getter does not substitute an empty list.
     */
    private List<MedicalProfileDTO> medicalProfileDTOList;

    private AggregationsPO aggregations;

    public List<MedicalProfileDTO> getMedicalProfileDTOList() {
        return medicalProfileDTOList;
    }

    public void setMedicalProfileDTOList(List<MedicalProfileDTO> medicalProfileDTOList) {
        this.medicalProfileDTOList = medicalProfileDTOList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
