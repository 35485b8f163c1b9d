package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;
import java.util.List;

/**
 * 按用户 id 查询画像
 */
public class UserSearchInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> userIdList;
    private Integer currentPage;
    private Integer itemPerPage;
    private Long companyId;

    public List<Long> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
