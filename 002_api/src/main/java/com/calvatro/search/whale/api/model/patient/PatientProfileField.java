/*
 * Lists the index field keys that a patient search can target, and pairs each constant with the
 * key string that get() returns. For every constant shown the key equals the constant's own name,
 * so get() and name() give the same text; a new constant whose key differed would break that
 * match. The set differs from PatientProfileDTO: it adds company_id, national and four label
 * fields, and has no phone or name.
 */
package com.calvatro.search.whale.api.model.patient;

import java.io.Serializable;

/**
 * 会员资料es字段
 *
 */
public enum PatientProfileField implements Serializable {

    id("id"),
    /**
     * 性别
     */
    patient_gender("patient_gender"),
    /**
     * 年龄段
     */
    age_range("age_range"),
    /**
     * 身高
     */
    stature("stature"),
    /**
     * 体重
     */
    weight("weight"),
    /**
     * 是否结婚
     */
    is_married("is_married"),
    /**
     * 最高学历
     */
    education_level_name("education_level_name"),
    /**
     * 所在省份
     */
    patient_province_name("patient_province_name"),
    /**
     * 所在城市
     */
    patient_city_name("patient_city_name"),
    /**
     * ABO血型
     */
    blood_abo("blood_abo"),
    /**
     * RH血型
     */
    blood_rh("blood_rh"),
    /**
     * 吸烟状况
     */
    smoking_status("smoking_status"),
    /**
     * 饮酒频率
     */
    drinking_frequency("drinking_frequency"),
    /**
     * 饮食习惯
     */
    eating_habit("eating_habit"),
    /**
     * 锻炼频率
     */
    exercise_frequency("exercise_frequency"),
    /**
     * 患病情况
     */
    patient_disease_name("patient_disease_name"),
    /**
     * 家族遗传病史
     */
    disease_inheritance("disease_inheritance"),
    /**
     * 传染病史
     */
    disease_history("disease_history"),
    /**
     * 残疾状况
     */
    disease_disability("disease_disability"),
    /**
     * 药物过敏
     */
    allergen_drug("allergen_drug"),
    /**
     * 食物过敏
     */
    allergen_food("allergen_food"),
    /**
     * 环境过敏
     */
    allergen_env("allergen_env"),
    /**
     * 外伤情况
     */
    trauma_name("trauma_name"),
    /**
     * 手术情况
     */
    surgery_name("surgery_name"),
    /**
     * 用血情况
     */
    transfuse_reason("transfuse_reason"),
    /**
     * 租户编号
     */
    company_id("company_id"),

    national("national"),
    /**
     * 标签
     */
    factLabelCodes_search("factLabelCodes_search"),

    modelLabelCodes_search("modelLabelCodes_search"),
    predictLabelCodes_search("predictLabelCodes_search"),
    manualLabelCodes_search("manualLabelCodes_search"),


    /**
     * The semicolon ends the constant list; new constants must be added above it, each with its
     * key string.
     */
    ;

    /**
     * Set only in the constructor and never changed afterwards, since no setter exists.
     */
    private String key;

    PatientProfileField(String key) {
        this.key = key;
    }


    public String get() {
        return this.key;
    }
}
