/*
 * Returns patient search results to API callers as a flat list of PatientProfileDTO plus
 * aggregation results, on top of whatever BaseSearchResponse carries; unlike
 * EsPatientSearchResponse, it has no Hits wrapper.
 */
package com.calvatro.search.whale.api.model.patient;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("患者搜索结果")
public class PatientProfileSearchResponse extends BaseSearchResponse {

    private static final long serialVersionUID = 2004513078524008617L;

    @ApiModelProperty(value = "用户列表", dataType = "List")
    private List<PatientProfileDTO> patientProfileDTOList;
    /**
     * 聚合结果
     */
    @ApiModelProperty(value = "患者聚合列表", dataType = "AggregationsPO")
    private AggregationsPO aggregations;

    /**
     * Not lazily created: the list is null until setPatientProfileDTOList is called, so callers
     * must check for null before iterating.
     */
    public List<PatientProfileDTO> getPatientProfileDTOList() {
        return patientProfileDTOList;
    }

    public void setPatientProfileDTOList(List<PatientProfileDTO> patientProfileDTOList) {
        this.patientProfileDTOList = patientProfileDTOList;
    }

    public AggregationsPO getAggregations() {
        return aggregations;
    }

    public void setAggregations(AggregationsPO aggregations) {
        this.aggregations = aggregations;
    }
}
