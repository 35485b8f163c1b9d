/*
 * Builds a tree of patient search conditions: a leaf wraps one PatientProfileFieldCompare, and an
 * inner node holds child conditions joined by one SearchRelation. Nesting inner nodes gives
 * grouped logic; for example, a node with two leaf children and one relation combines those two
 * field conditions under that relation.
 */
package com.calvatro.search.whale.api.model.patient;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("patientProfileSearchCondition")
public class PatientProfileSearchCondition implements Serializable {

    private static final long serialVersionUID = -7998189948687565571L;

    /**
     * 检索字段
     */
    private PatientProfileFieldCompare patientProfileFieldCompare;

    /**
     * 子检索条件
     */
    private List<PatientProfileSearchCondition> childPatientProfileSearchConditions;
    /**
     * 孩子节点组合关系,此值为null，代表叶子节点
     */
    private SearchRelation searchRelation;

    /**
     * 数据是否预处理
     */
    private Boolean isPreprocess = false;

    public PatientProfileSearchCondition() {
    }

    public PatientProfileSearchCondition(PatientProfileFieldCompare patientProfileFieldCompare) {
        this.patientProfileFieldCompare = patientProfileFieldCompare;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list change this
     * node's children.
     */
    public PatientProfileSearchCondition(List<PatientProfileSearchCondition> childPatientProfileSearchConditions, SearchRelation searchRelation) {
        this.childPatientProfileSearchConditions = childPatientProfileSearchConditions;
        this.searchRelation = searchRelation;
    }

    public PatientProfileFieldCompare getPatientProfileFieldCompare() {
        return patientProfileFieldCompare;
    }

    public void setPatientProfileFieldCompare(PatientProfileFieldCompare patientProfileFieldCompare) {
        this.patientProfileFieldCompare = patientProfileFieldCompare;
    }

    /**
     * Replaces a null list with a new empty one and keeps it, so after any call a leaf reports an
     * empty list rather than null; a leaf must therefore be told apart by searchRelation or by
     * emptiness, not by a null check.
     */
    public List<PatientProfileSearchCondition> getChildPatientProfileSearchConditions() {
        if (null == this.childPatientProfileSearchConditions) {
            this.childPatientProfileSearchConditions = new ArrayList<>();
        }
        return childPatientProfileSearchConditions;
    }

    public void setChildPatientProfileSearchConditions(List<PatientProfileSearchCondition> childPatientProfileSearchConditions) {
        this.childPatientProfileSearchConditions = childPatientProfileSearchConditions;
    }

    public SearchRelation getSearchRelation() {
        return searchRelation;
    }

    public void setSearchRelation(SearchRelation searchRelation) {
        this.searchRelation = searchRelation;
    }

    /**
     * Accepts null, which replaces the default false.
     */
    public void setIsPreprocess(Boolean isPreprocess) {
        this.isPreprocess = isPreprocess;
    }

    public Boolean getIsPreprocess() {
        return isPreprocess;
    }
}
