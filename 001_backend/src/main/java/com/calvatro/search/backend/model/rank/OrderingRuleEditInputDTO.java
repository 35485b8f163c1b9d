/*
 * Carries the inputs of the rank group calls in boxed fields, so anything a request leaves out is
 * null. The test sends only pageNo and pageSize for the list, and only id for a single group.
 */
package com.calvatro.search.backend.model.rank;

/**
 * Input of the rank group pages: a group id, or a 1-based page (pageStart is the row offset).
 */
public class OrderingRuleEditInputDTO {

    private Long id;
    /**
     * 1-based, as the test's first page, sent as 1, shows.
     */
    private Integer pageNo;
    private Integer pageSize;
    private Integer pageStart;
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
