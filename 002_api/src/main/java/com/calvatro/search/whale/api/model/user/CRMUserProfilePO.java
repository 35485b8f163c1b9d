package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 用户画像索引文档
 */
public class CRMUserProfilePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long user_id;
    private String user_name;
    private String mobile;
    private Long company_id;

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }
}
