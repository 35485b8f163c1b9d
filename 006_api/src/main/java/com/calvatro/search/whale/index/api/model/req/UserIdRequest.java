package com.calvatro.search.whale.index.api.model.req;

import java.io.Serializable;
import java.util.List;

/**
 * 按用户 id 更新索引的请求
 */
public class UserIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private List<Long> userIds;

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
