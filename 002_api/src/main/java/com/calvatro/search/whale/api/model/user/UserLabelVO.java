package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 用户标签
 */
public class UserLabelVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long labelId;
    private String labelCode;
    private String labelName;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
