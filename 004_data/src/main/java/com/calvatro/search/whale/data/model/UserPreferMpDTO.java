package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class UserPreferMpDTO implements Serializable {

    private Long userId;
    private String mpIds;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMpIds() {
        return mpIds;
    }

    public void setMpIds(String mpIds) {
        this.mpIds = mpIds;
    }
}
