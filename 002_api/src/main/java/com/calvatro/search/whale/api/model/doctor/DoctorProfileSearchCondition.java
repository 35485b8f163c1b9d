/*
 * Forms a recursive condition tree for doctor searches: a node holds either one
 * DoctorProfileFieldCompare or a list of child conditions joined by a SearchRelation. Each
 * constructor fills one of these shapes, and the class does not prevent both from being set on the
 * same node. Every node also carries an isPreprocess flag that is false by default.
 */
package com.calvatro.search.whale.api.model.doctor;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("doctorProfileSearchCondition")
public class DoctorProfileSearchCondition implements Serializable {

    private static final long serialVersionUID = -7998189948687565571L;
    /**
     * 简单条件
     */
    private DoctorProfileFieldCompare doctorProfileFieldCompare;

    /**
     * 复杂条件
     */
    private List<DoctorProfileSearchCondition> childDoctorProfileSearchConditions;

    /**
     * 子条件关系
     */
    private SearchRelation searchRelation;

    /**
     * This is a boxed Boolean defaulting to false. setIsPreprocess(null) stores null, and unboxing
     * that result throws NullPointerException.
     */
    private Boolean isPreprocess = false;

    public DoctorProfileSearchCondition(){

    }

    public DoctorProfileSearchCondition(DoctorProfileFieldCompare doctorProfileFieldCompare){
        this.doctorProfileFieldCompare = doctorProfileFieldCompare;
    }

    /**
     * Composite form: the child list is stored as given, not copied, so later changes to the
     * caller's list show up in this node.
     */
    public DoctorProfileSearchCondition(List<DoctorProfileSearchCondition> childDoctorProfileSearchConditions, SearchRelation searchRelation){
        this.childDoctorProfileSearchConditions = childDoctorProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public DoctorProfileFieldCompare getDoctorProfileFieldCompare() {
        return doctorProfileFieldCompare;
    }

    public void setDoctorProfileFieldCompare(DoctorProfileFieldCompare doctorProfileFieldCompare) {
        this.doctorProfileFieldCompare = doctorProfileFieldCompare;
    }

    public List<DoctorProfileSearchCondition> getChildDoctorProfileSearchConditions() {
        // Creates the child list on first access so children can be appended through the getter,
        // even on a node built with no list.
        if(null == childDoctorProfileSearchConditions){
            childDoctorProfileSearchConditions = new ArrayList<>();
        }
        return childDoctorProfileSearchConditions;
    }

    public void setChildDoctorProfileSearchConditions(List<DoctorProfileSearchCondition> childDoctorProfileSearchConditions) {
        this.childDoctorProfileSearchConditions = childDoctorProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    public void setIsPreprocess(Boolean preprocess) {
        isPreprocess = preprocess;
    }

    public Boolean getIsPreprocess() {
        return isPreprocess;
    }
}
