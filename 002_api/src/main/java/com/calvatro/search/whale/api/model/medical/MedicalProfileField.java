/*
 * Lists the fields a medical profile search condition may name, each constant holding a key string
 * that get() returns. In every constant the key is spelled exactly as the constant itself.
 * MedicalProfileFieldCompare holds one of these to say which field it tests.
 */
package com.calvatro.search.whale.api.model.medical;

import java.io.Serializable;

public enum MedicalProfileField implements Serializable {

	id("id"),		//  医院id
	
	hospital_type("hospital_type") , 							//医院类型
	
	hospital_level("hospital_level")	,								//医院等级
	
	hospital_nature("hospital_nature"),								//医院性质

	medical_province_name("medical_province_name"),		//医院所在省
	
	medical_city_name("medical_city_name"),					//医院所在城市

	diseases("diseases"),								//诊断
	
	org_rank("org_rank"),										//上榜层级

	company_id("company_id"),								//公司id
	
	standard_dept_name("standard_dept_name"),																						// 科室

	factLabelCodes_search("factLabelCodes_search"),										//事实标签

	modelLabelCodes_search("modelLabelCodes_search"),									//模型标签

	predictLabelCodes_search("predictLabelCodes_search"),									//预测标签

	manualLabelCodes_search("manualLabelCodes_search");								//人工标签

	private String key;
	
	private MedicalProfileField(String key) {
		this.key = key;
	}
	
	/**
	 * Returns the stored key, which for each constant here equals name().
	 */
	public String get() {
		return key;
	}
}
