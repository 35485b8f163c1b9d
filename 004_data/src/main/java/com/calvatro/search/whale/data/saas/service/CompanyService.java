/*
 * Declares one read that returns all company ids as a list.
 */
package com.calvatro.search.whale.data.saas.service;

import java.util.List;

public interface CompanyService {
    public List<Long> getAllCompanyIds();
}
