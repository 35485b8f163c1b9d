package com.calvatro.search.whale.data.saas.model;

import java.io.Serializable;

public class ESClusterConfig implements Serializable {

    private Long companyId;
    private String clusterName;
    private String hosts;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public String getHosts() {
        return hosts;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }
}
