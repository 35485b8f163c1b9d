/*
 * Serializable link from a user ID to one guider ID; both fields are boxed Longs and null until
 * set.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

public class UserProfileGuider implements Serializable {
    private static final long serialVersionUID = -495050955953761664L;

    private Long userId;

    private Long guiderId;


    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(Long guiderId) {
        this.guiderId = guiderId;
    }
}
