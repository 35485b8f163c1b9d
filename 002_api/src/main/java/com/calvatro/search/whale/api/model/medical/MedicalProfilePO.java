/*
 * Receives one medical profile as a search hit, since EsMedicalResponse types its hits with this
 * class. Its eleven fields match MedicalProfileDTO under the same names, only declared in another
 * order. Of the two, only this one implements Serializable.
 */
package com.calvatro.search.whale.api.model.medical;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and older serialized forms then fail to read.
 */
public class MedicalProfilePO implements Serializable {

    /**
     * A boxed Long, so a hit without an id reads back as null rather than zero.
     */
    private Long id;
    /*医院类型*/
    private String hospital_type;
    /*医院等级*/
    private String hospital_level;
    /*医院性质*/
    private String hospital_nature;
    /*医院所在省*/
    private String province_name;
    /*医院所在城市*/
    private String city_name;
    /*诊断*/
    private String diseases;
    /*上榜层级*/
    private String org_rank;
    /*科室*/
    private String standard_dept_name;
    /*年*/
    private String org_rank_year;
    /*医院名称*/
    private String org_name;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The underscored getter and setter names mean bean-based mapping binds source keys such as
     * hospital_type and org_name directly by name; renaming a method changes the key it binds.
     */
    public String getHospital_type() {
        return hospital_type;
    }

    public void setHospital_type(String hospital_type) {
        this.hospital_type = hospital_type;
    }

    public String getHospital_level() {
        return hospital_level;
    }

    public void setHospital_level(String hospital_level) {
        this.hospital_level = hospital_level;
    }

    public String getHospital_nature() {
        return hospital_nature;
    }

    public void setHospital_nature(String hospital_nature) {
        this.hospital_nature = hospital_nature;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDiseases() {
        return diseases;
    }

    public void setDiseases(String diseases) {
        this.diseases = diseases;
    }

    public String getOrg_rank() {
        return org_rank;
    }

    public void setOrg_rank(String org_rank) {
        this.org_rank = org_rank;
    }

    public String getStandard_dept_name() {
        return standard_dept_name;
    }

    public void setStandard_dept_name(String standard_dept_name) {
        this.standard_dept_name = standard_dept_name;
    }

    /**
     * The year arrives and stays as text, with no parsing or range check.
     */
    public String getOrg_rank_year() {
        return org_rank_year;
    }

    public void setOrg_rank_year(String org_rank_year) {
        this.org_rank_year = org_rank_year;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
}
