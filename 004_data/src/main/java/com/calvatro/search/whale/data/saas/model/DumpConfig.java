package com.calvatro.search.whale.data.saas.model;

import java.io.Serializable;

public class DumpConfig implements Serializable {

    private Long companyId;
    private String dumpType;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getDumpType() {
        return dumpType;
    }

    public void setDumpType(String dumpType) {
        this.dumpType = dumpType;
    }
}
