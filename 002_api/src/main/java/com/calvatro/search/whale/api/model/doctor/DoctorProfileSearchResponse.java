/*
 * A search result that holds the matched doctors as a DoctorProfileDTO list together with an
 * AggregationsPO, alongside what BaseSearchResponse supplies. The list is not initialised, so it
 * is null rather than empty until setDoctorProfileDTOList runs.
 */
package com.calvatro.search.whale.api.model.doctor;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import java.util.List;

public class DoctorProfileSearchResponse extends BaseSearchResponse {

    private List<DoctorProfileDTO> doctorProfileDTOList;

    private AggregationsPO aggregations;

    public List<DoctorProfileDTO> getDoctorProfileDTOList() {
        return doctorProfileDTOList;
    }

    public void setDoctorProfileDTOList(List<DoctorProfileDTO> doctorProfileDTOList) {
        this.doctorProfileDTOList = doctorProfileDTOList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
