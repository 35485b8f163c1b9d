/*
 * Deletes a company together with its relevance rows through two mappers.
 */
package com.calvatro.search.backend.business.write.manage.impl;

import com.calvatro.search.backend.business.mapper.search.CompanyMapper;
import com.calvatro.search.backend.business.mapper.search.RelevanceMapper;
import com.calvatro.search.backend.business.write.manage.CompanyWriteManege;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CompanyWriteManegeImpl implements CompanyWriteManege {
    @Autowired
    private RelevanceMapper relevanceMapper;
    @Autowired
    private CompanyMapper companyMapper;

    @Override
    public void deleteCompany(int companyId) throws Exception {
        // Ids of zero or below return without touching the database.
        if (companyId <= 0) {
            return;
        }
        // Relevance rows go first; if that call throws, the exception propagates and the company
        // row stays.
        relevanceMapper.deleteRelevanceByCompanyId(companyId);
        companyMapper.deleteCompany(companyId);
    }
}
