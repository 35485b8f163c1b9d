package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MPCategoryRelation implements Serializable {

    private Long mpId;
    private Long categoryId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
