/*
 * Holds one patient profile as returned by a search: an id plus String attributes for
 * demographics, blood type, lifestyle habits, medical and allergy history, and contact details. It
 * is a plain bean with a getter and setter per field and no logic, so every value is null until
 * set. EsPatientSearchResponse wraps these records in Hits, and PatientProfileSearchResponse lists
 * them directly. Field names are snake_case like the keys in PatientProfileField, but four of them
 * drop that enum's patient_ prefix.
 */
package com.calvatro.search.whale.api.model.patient;

import java.io.Serializable;

/**
 * 会员资料搜索结果
 *
 */
public class PatientProfileDTO implements Serializable {

    /**
     * Fixed so that instances serialized by one build still deserialize in another; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6058666444563934428L;

    /**
     * 主键id
     */
    private Long id;
    /**
     * 性别
     */
    private String gender;
    /**
     * 年龄段
     */
    private String age_range;
    /**
     * 身高
     */
    private String stature;
    /**
     * 体重
     */
    private String weight;
    /**
     * 是否结婚
     */
    private String is_married;
    /**
     * 最高学历
     */
    private String education_level_name;
    /**
     * 所在省份
     */
    private String province_name;
    /**
     * 所在城市
     */
    private String city_name;
    /**
     * ABO血型
     */
    private String blood_abo;
    /**
     * RH血型
     */
    private String blood_rh;
    /**
     * 吸烟状况
     */
    private String smoking_status;
    /**
     * 饮酒频率
     */
    private String drinking_frequency;
    /**
     * 饮食习惯
     */
    private String eating_habit;
    /**
     * 锻炼频率
     */
    private String exercise_frequency;
    /**
     * 患病情况
     */
    private String disease_name;
    /**
     * 家族遗传病史
     */
    private String disease_inheritance;
    /**
     * 传染病史
     */
    private String disease_history;
    /**
     * 残疾状况
     */
    private String disease_disability;
    /**
     * 药物过敏
     */
    private String allergen_drug;
    /**
     * 食物过敏
     */
    private String allergen_food;
    /**
     * 环境过敏
     */
    private String allergen_env;
    /**
     * 外伤情况
     */
    private String trauma_name;
    /**
     * 手术情况
     */
    private String surgery_name;
    /**
     * 用血情况
     */
    private String transfuse_reason;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 姓名
     */
    private String name;


    /**
     * id is a boxed Long, so a profile without an id returns null here rather than zero.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The matching PatientProfileField constant is patient_gender, not gender, so the index key
     * and this property name differ.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Bean introspection derives the property name age_range from this accessor, so the underscore
     * naming of the field carries through to the property.
     */
    public String getAge_range() {
        return age_range;
    }

    public void setAge_range(String age_range) {
        this.age_range = age_range;
    }

    /**
     * Height is held as a String like the other attributes; no number parsing or unit handling
     * happens in this class.
     */
    public String getStature() {
        return stature;
    }

    public void setStature(String stature) {
        this.stature = stature;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Marital status is a String rather than a boolean, so any yes or no meaning depends on
     * whoever fills it.
     */
    public String getIs_married() {
        return is_married;
    }

    public void setIs_married(String is_married) {
        this.is_married = is_married;
    }

    public String getEducation_level_name() {
        return education_level_name;
    }

    public void setEducation_level_name(String education_level_name) {
        this.education_level_name = education_level_name;
    }

    /**
     * Named province_name here but patient_province_name in PatientProfileField.
     */
    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    /**
     * Named city_name here but patient_city_name in PatientProfileField.
     */
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getBlood_abo() {
        return blood_abo;
    }

    public void setBlood_abo(String blood_abo) {
        this.blood_abo = blood_abo;
    }

    public String getBlood_rh() {
        return blood_rh;
    }

    public void setBlood_rh(String blood_rh) {
        this.blood_rh = blood_rh;
    }

    public String getSmoking_status() {
        return smoking_status;
    }

    public void setSmoking_status(String smoking_status) {
        this.smoking_status = smoking_status;
    }

    public String getDrinking_frequency() {
        return drinking_frequency;
    }

    public void setDrinking_frequency(String drinking_frequency) {
        this.drinking_frequency = drinking_frequency;
    }

    public String getEating_habit() {
        return eating_habit;
    }

    public void setEating_habit(String eating_habit) {
        this.eating_habit = eating_habit;
    }

    public String getExercise_frequency() {
        return exercise_frequency;
    }

    public void setExercise_frequency(String exercise_frequency) {
        this.exercise_frequency = exercise_frequency;
    }

    /**
     * Named disease_name here but patient_disease_name in PatientProfileField.
     */
    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDisease_inheritance() {
        return disease_inheritance;
    }

    public void setDisease_inheritance(String disease_inheritance) {
        this.disease_inheritance = disease_inheritance;
    }

    public String getDisease_history() {
        return disease_history;
    }

    public void setDisease_history(String disease_history) {
        this.disease_history = disease_history;
    }

    public String getDisease_disability() {
        return disease_disability;
    }

    public void setDisease_disability(String disease_disability) {
        this.disease_disability = disease_disability;
    }

    /**
     * Each allergen kind is one free String; nothing in this class splits, trims or validates
     * multiple entries.
     */
    public String getAllergen_drug() {
        return allergen_drug;
    }

    public void setAllergen_drug(String allergen_drug) {
        this.allergen_drug = allergen_drug;
    }

    public String getAllergen_food() {
        return allergen_food;
    }

    public void setAllergen_food(String allergen_food) {
        this.allergen_food = allergen_food;
    }

    public String getAllergen_env() {
        return allergen_env;
    }

    public void setAllergen_env(String allergen_env) {
        this.allergen_env = allergen_env;
    }

    public String getTrauma_name() {
        return trauma_name;
    }

    public void setTrauma_name(String trauma_name) {
        this.trauma_name = trauma_name;
    }

    public String getSurgery_name() {
        return surgery_name;
    }

    public void setSurgery_name(String surgery_name) {
        this.surgery_name = surgery_name;
    }

    public String getTransfuse_reason() {
        return transfuse_reason;
    }

    public void setTransfuse_reason(String transfuse_reason) {
        this.transfuse_reason = transfuse_reason;
    }

    /**
     * PatientProfileField has no constant for phone or name, so these two values cannot be
     * addressed as search fields through that enum.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, this assigns the value as given with no null or blank check.
     */
    public void setName(String name) {
        this.name = name;
    }
}
