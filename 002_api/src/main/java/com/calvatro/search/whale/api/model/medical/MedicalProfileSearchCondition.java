/*
 * Builds a search as a tree. A leaf holds one MedicalProfileFieldCompare, and an inner node holds
 * child conditions joined by searchRelation. Children may themselves be inner nodes, to any depth.
 * The constructors set up either a leaf or an inner node, but nothing prevents both parts from
 * being filled, so code reading the tree decides which part applies.
 */
package com.calvatro.search.whale.api.model.medical;

import com.calvatro.search.whale.api.norm.SearchRelation;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("medicalProfileSearchCondition")
public class MedicalProfileSearchCondition implements Serializable {
	private static final long serialVersionUID = -7998189948687565571L;

	private MedicalProfileFieldCompare medicalProfileFieldCompare;  //字段搜索条件

	private List<MedicalProfileSearchCondition> childMedicalProfileSearchConditions;

	private SearchRelation searchRelation; // 若子节点为多节点，则该变量为子节点间的搜索关系

	/**
	 * A boxed Boolean that defaults to false; setIsPreprocess(null) leaves it null, so readers
	 * must handle null.
	 */
	private Boolean isPreprocess = false; // 是否需要前置处理

	public MedicalProfileSearchCondition() {
	}

	public MedicalProfileSearchCondition(MedicalProfileFieldCompare medicalProfileFieldCompare) {
		this.medicalProfileFieldCompare = medicalProfileFieldCompare;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show up in
	 * this node.
	 */
	public MedicalProfileSearchCondition(List<MedicalProfileSearchCondition> childMedicalProfileSearchConditions,
								  SearchRelation searchRelation) {
		this.childMedicalProfileSearchConditions = childMedicalProfileSearchConditions;
		this.searchRelation = searchRelation;
	}

	public MedicalProfileFieldCompare getMedicalProfileFieldCompare() {
		return medicalProfileFieldCompare;
	}

	public void setMedicalProfileFieldCompare(MedicalProfileFieldCompare medicalProfileFieldCompare) {
		this.medicalProfileFieldCompare = medicalProfileFieldCompare;
	}

	/**
	 * Creates and stores an empty list when none is set, so a leaf reports no children rather than
	 * null and children can be added to the returned list.
	 */
	public List<MedicalProfileSearchCondition> getChildMedicalProfileSearchConditions() {
		if (null == childMedicalProfileSearchConditions) {
			childMedicalProfileSearchConditions = new ArrayList<>();
		}
		return childMedicalProfileSearchConditions;
	}

	public void setChildMedicalProfileSearchConditions(
			List<MedicalProfileSearchCondition> childMedicalProfileSearchConditions) {
		this.childMedicalProfileSearchConditions = childMedicalProfileSearchConditions;
	}

	public SearchRelation getSearchRelation() {
		return searchRelation;
	}

	public void setSearchRelation(SearchRelation searchRelation) {
		this.searchRelation = searchRelation;
	}

	/**
	 * Because the accessors are named setIsPreprocess and getIsPreprocess, bean tools see a
	 * property called isPreprocess, not preprocess.
	 */
	public void setIsPreprocess(Boolean preprocess) {
		isPreprocess = preprocess;
	}

	public Boolean getIsPreprocess() {
		return isPreprocess;
	}
}
