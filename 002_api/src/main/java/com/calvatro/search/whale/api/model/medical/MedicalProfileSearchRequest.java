/*
 * Adds the root of a medical profile condition tree to whatever BaseSearchRequest holds. The root
 * may be a single leaf condition or an inner node of any depth.
 */
package com.calvatro.search.whale.api.model.medical;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import java.io.Serializable;

public class MedicalProfileSearchRequest extends BaseSearchRequest implements Serializable {

    private static final long serialVersionUID = 7103663235236599969L;

    /**
     * Null until set; no getter here replaces a missing root with an empty condition.
     */
    private MedicalProfileSearchCondition medicalProfileSearchCondition;

    public MedicalProfileSearchCondition getMedicalProfileSearchCondition() {
        return medicalProfileSearchCondition;
    }

    public void setMedicalProfileSearchCondition(MedicalProfileSearchCondition medicalProfileSearchCondition) {
        this.medicalProfileSearchCondition = medicalProfileSearchCondition;
    }
}
