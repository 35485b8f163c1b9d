/*
 * Serializable base that holds the company id; subclasses must supply it through the constructor,
 * and null is accepted.
 */
package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

/**
 * 搜索请求的公司
 */
public abstract class AbstractSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    public AbstractSearchRequest(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
