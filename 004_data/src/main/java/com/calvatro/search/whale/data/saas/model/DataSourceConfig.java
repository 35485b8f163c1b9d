package com.calvatro.search.whale.data.saas.model;

import java.io.Serializable;

public class DataSourceConfig implements Serializable {

    private Long companyId;
    private String url;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
