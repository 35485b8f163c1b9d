/*
 * A search request that adds one root DoctorProfileSearchCondition to whatever BaseSearchRequest
 * provides. The root may be a single field comparison or a tree of nested child conditions joined
 * by relations.
 */
package com.calvatro.search.whale.api.model.doctor;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("选人中心搜索请求类")
public class DoctorProfileSearchRequest extends BaseSearchRequest implements Serializable {

    private static final long serialVersionUID = 3278429107205647732L;

    /**
     * 医生查询条件
     */
    private DoctorProfileSearchCondition doctorProfileSearchCondition;

    public DoctorProfileSearchCondition getDoctorProfileSearchCondition() {
        return doctorProfileSearchCondition;
    }

    public void setDoctorProfileSearchCondition(DoctorProfileSearchCondition doctorProfileSearchCondition) {
        this.doctorProfileSearchCondition = doctorProfileSearchCondition;
    }
}
