/*
 * A serializable request that carries the one DoctorProfileField to aggregate on and the company
 * id that scopes it. Neither field has a default, so both stay null unless they are set.
 */
package com.calvatro.search.whale.api.model.doctor;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("选人中心搜索汇聚请求类")
public class DoctorProfileAggregateSearchRequest implements Serializable {

    /**
     * A fixed serial version keeps serialized instances compatible while the field layout stays
     * unchanged.
     */
    private static final long serialVersionUID = 3118151142753588876L;

    /**
     * 聚合字段
     */
    private DoctorProfileField doctorProfileField;

    /**
     * 公司id
     */
    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public DoctorProfileField getDoctorProfileField() {
        return doctorProfileField;
    }

    public void setDoctorProfileField(DoctorProfileField doctorProfileField) {
        this.doctorProfileField = doctorProfileField;
    }
}
