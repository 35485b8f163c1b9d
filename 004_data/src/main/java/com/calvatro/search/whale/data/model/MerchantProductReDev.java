/*
 * Holds three medical text fields for a merchant product: the disease it belongs to, a symptom
 * subtype and a secondary medical type, per the field comments. All are plain Strings with no
 * parsing or validation and start null.
 */
package com.calvatro.search.whale.data.model;

public class MerchantProductReDev{
    /**
     * 所属疾病
     */
    private String medicalDisease;
    /**
     * 症状细类
     */
    private String medicalSymptom;
    /**
     * 医疗二级分类
     */
    private String medicalType;

    public String getMedicalDisease() {
        return medicalDisease;
    }

    public void setMedicalDisease(String medicalDisease) {
        this.medicalDisease = medicalDisease;
    }

    public String getMedicalSymptom() {
        return medicalSymptom;
    }

    public void setMedicalSymptom(String medicalSymptom) {
        this.medicalSymptom = medicalSymptom;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }
}
