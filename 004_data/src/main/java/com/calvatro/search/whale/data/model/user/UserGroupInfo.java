/*
 * Each instance links one userId to one groupId, so a user in three groups takes three instances.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

public class UserGroupInfo implements Serializable {

    private Long userId;
    private Long groupId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
