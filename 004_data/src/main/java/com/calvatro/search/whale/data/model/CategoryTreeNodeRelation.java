package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class CategoryTreeNodeRelation implements Serializable {

    private Long leftId;
    private Long rightId;

    public Long getLeftId() {
        return leftId;
    }

    public void setLeftId(Long leftId) {
        this.leftId = leftId;
    }

    public Long getRightId() {
        return rightId;
    }

    public void setRightId(Long rightId) {
        this.rightId = rightId;
    }
}
