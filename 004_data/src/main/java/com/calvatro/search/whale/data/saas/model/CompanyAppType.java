package com.calvatro.search.whale.data.saas.model;

import java.io.Serializable;

public class CompanyAppType implements Serializable {

    private Long companyId;
    private String appType;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
