/*
 * Describes one user's labels for the Swagger API model: UserLabelVO lists for system,
 * condition-combination and manual labels, and plain string lists for disease labels and for
 * disease labels that are not the user's own.
 */
package com.calvatro.search.whale.api.model.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The Chinese ApiModel and ApiModelProperty values are the titles Swagger shows in generated API
 * docs. The dataType "list" setting only affects that documentation, not how the fields are
 * serialized.
 */
@ApiModel("用户标签")
public class UserLabelResponse implements Serializable {
    /**
     * Unlike the maps in UserLabelInfoResponse, these lists start null, so callers must null-check
     * them before iterating. The fields have package access, so classes in this package can read
     * them directly.
     */
    @ApiModelProperty(value = "系统标签列表",dataType = "list")
    List<UserLabelVO> systemUserLabelList;
    @ApiModelProperty(value = "条件组合标签列表",dataType = "list")
    List<UserLabelVO> combineUserLabelList;
    @ApiModelProperty(value = "手工标签列表",dataType = "list")
    List<UserLabelVO> manualUserLabelList;
    /**
     * Strings rather than UserLabelVO, so these entries carry bare label text with no further
     * structure.
     */
    @ApiModelProperty(value = "疾病标签",dataType = "list")
    List<String> medicalDeseaseLabelList;
    /**
     * Kept apart from the list above, so a label may appear in both, and nothing here removes the
     * duplicate.
     */
    @ApiModelProperty(value = "非本人疾病标签",dataType = "list")
    List<String> medicalDeseaseNotOneselfLabelList;

    public List<UserLabelVO> getSystemUserLabelList() {
        return systemUserLabelList;
    }

    public void setSystemUserLabelList(List<UserLabelVO> systemUserLabelList) {
        this.systemUserLabelList = systemUserLabelList;
    }

    public List<UserLabelVO> getCombineUserLabelList() {
        return combineUserLabelList;
    }

    public void setCombineUserLabelList(List<UserLabelVO> combineUserLabelList) {
        this.combineUserLabelList = combineUserLabelList;
    }

    public List<UserLabelVO> getManualUserLabelList() {
        return manualUserLabelList;
    }

    public void setManualUserLabelList(List<UserLabelVO> manualUserLabelList) {
        this.manualUserLabelList = manualUserLabelList;
    }

    public List<String> getMedicalDeseaseLabelList() {
        return medicalDeseaseLabelList;
    }

    public void setMedicalDeseaseLabelList(List<String> medicalDeseaseLabelList) {
        this.medicalDeseaseLabelList = medicalDeseaseLabelList;
    }

    public List<String> getMedicalDeseaseNotOneselfLabelList() {
        return medicalDeseaseNotOneselfLabelList;
    }

    public void setMedicalDeseaseNotOneselfLabelList(List<String> medicalDeseaseNotOneselfLabelList) {
        this.medicalDeseaseNotOneselfLabelList = medicalDeseaseNotOneselfLabelList;
    }
}
