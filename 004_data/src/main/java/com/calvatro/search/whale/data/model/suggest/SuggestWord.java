package com.calvatro.search.whale.data.model.suggest;

import java.io.Serializable;

public class SuggestWord implements Serializable {

    private String keyword;
    private Long companyId;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
