/*
 * Lists the doctor profile fields that a search or aggregation can target, and maps each one to a
 * key string returned by get(). The constant name and its key differ only for doctor_province_name
 * and doctor_city_name, which map to province_name and city_name.
 */
package com.calvatro.search.whale.api.model.doctor;

import java.io.Serializable;

public enum DoctorProfileField implements Serializable {

    doctor_id("doctor_id"),
    phone("phone"),
    full_name("full_name"),
    virtual_service_num("virtual_service_num"),
    dept_name("dept_name"),
    title_name("title_name"),
    org_name("org_name"),
    doctor_province_name("province_name"),
    doctor_city_name("city_name"),
    work_exp("work_exp"),
    school("school"),
    association_name("association_name"),
    disease_name("disease_name"),
    open_service("open_service"),
    dept_point("dept_point"),
    company_id("company_id"),
    factLabelCodes_search("factLabelCodes_search"),
    modelLabelCodes_search("modelLabelCodes_search"),
    predictLabelCodes_search("predictLabelCodes_search"),
    manualLabelCodes_search("manualLabelCodes_search");

    private String key;

    DoctorProfileField(String key){
        this.key = key;
    }

    /**
     * Use get() rather than name() when the stored key is needed: for doctor_city_name, name()
     * gives doctor_city_name but get() gives city_name.
     */
    public String get(){
        return key;
    }
}
