package com.calvatro.search.backend.model;

/**
 * Common part of the dictionary entries: the row id and the owning company.
 */
public class Dictionary {

    private Long id;
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
