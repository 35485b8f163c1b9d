package com.calvatro.user.client.model.dto;

import java.io.Serializable;

/**
 * Stand-in for the maker's signed-in user record.
 */
public class UserInfo implements Serializable {

    private Long userId;
    private String username;
    private String mobile;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }
}
