/*
 * Holds one user ID together with the IDs of that user's guides and a single guide name. No field
 * is set at construction, so each one is null until its setter runs.
 */
package com.calvatro.search.whale.data.model.user;

import java.util.List;

public class UserGuideVO {
    //userId
    private Long userId;
    //指导人userId列表
    private List<Long> guideUserIds;
    //指导人名
    private String guideUserName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns the same list reference that the setter stored, so changes a caller makes to it show
     * in this object.
     */
    public List<Long> getGuideUserIds() {
        return guideUserIds;
    }

    public void setGuideUserIds(List<Long> guideUserIds) {
        this.guideUserIds = guideUserIds;
    }

    public String getGuideUserName() {
        return guideUserName;
    }

    public void setGuideUserName(String guideUserName) {
        this.guideUserName = guideUserName;
    }
}
