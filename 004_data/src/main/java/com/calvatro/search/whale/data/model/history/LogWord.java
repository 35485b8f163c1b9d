package com.calvatro.search.whale.data.model.history;

import java.io.Serializable;

public class LogWord implements Serializable {

    private Long companyId;
    private String keyword;
    private Long count;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
