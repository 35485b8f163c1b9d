/*
 * Declares the read contract for fetching the full company list.
 */
package com.calvatro.search.backend.business.read.manage;

import com.calvatro.search.backend.model.Company;

import java.util.List;

public interface CompanyReadManege {

	public List<Company> getCompanies() throws Exception;

}
