/*
 * Carries the paging request of a list call. Both fields are boxed, so a value left out of the
 * request stays null.
 */
package com.calvatro.search.backend.model;

import java.io.Serializable;

/**
 * Paging fields: currentPage is 1-based when sent, itemPerPage the page size.
 */
public class Pagination implements Serializable {

    /**
     * A fixed version number keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;

    private Integer currentPage;
    private Integer itemPerPage;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(Integer itemPerPage) {
        this.itemPerPage = itemPerPage;
    }
}
