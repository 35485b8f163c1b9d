/*
 * Holds the filters for a dictionary lookup: a company id, a term and an extended main-term value,
 * alongside the paging fields inherited from Pagination.
 */
package com.calvatro.search.backend.model.dto;

import com.calvatro.search.backend.model.Pagination;

public class DictionaryDTO extends Pagination {
    private Long companyId;
    private String term;
    /**
     * 扩展的ES mainTerm字段
     */
    private String extendMainTerm;

    public String getExtendMainTerm() {
        return extendMainTerm;
    }

    public void setExtendMainTerm(String extendMainTerm) {
        this.extendMainTerm = extendMainTerm;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @Override
    public String toString() {
        // Prints only companyId and term; extendMainTerm and any inherited paging fields are left
        // out of the text.
        return "DictionaryDTO{" +
                "companyId=" + companyId +
                ", term='" + term + '\'' +
                '}';
    }
}
