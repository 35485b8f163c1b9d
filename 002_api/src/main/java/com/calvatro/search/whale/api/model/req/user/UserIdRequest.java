package com.calvatro.search.whale.api.model.req.user;

import java.io.Serializable;

/**
 * 按用户 id 查询
 */
public class UserIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
