/*
 * Carries one id, userId and companyId plus a userIds list, none of them checked, and nothing ties
 * userId to the list. getUserIds returns the stored list itself, so adding to the result changes
 * this object.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;
import java.util.List;

public class OUserDTO implements Serializable {

    private Long id;
    private Long userId;
    private Long companyId;
    private List<Long> userIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
