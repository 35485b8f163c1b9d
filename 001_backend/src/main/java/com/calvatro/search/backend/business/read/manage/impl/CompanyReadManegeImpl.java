/*
 * Spring component that reads all companies through CompanyMapper and also exposes a static
 * isAutoQuery string through static accessors.
 */
package com.calvatro.search.backend.business.read.manage.impl;

import com.calvatro.search.backend.business.mapper.search.CompanyMapper;
import com.calvatro.search.backend.business.read.manage.CompanyReadManege;
import com.calvatro.search.backend.model.Company;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class CompanyReadManegeImpl implements CompanyReadManege{

	@Autowired
	private CompanyMapper companyMapper;
	
	@Override
	public List<Company> getCompanies() throws Exception{
		return companyMapper.selectCompany();
	}
	
    /**
     * The field is static, so one value is shared across the whole class and is read and replaced
     * only through the static getter and setter below.
     */
    @Value("#isAotuQuery['isAutoQuery']")
    private static String isAutoQuery;

	public static String getIsAutoQuery() {
		return isAutoQuery;
	}

	public static void setIsAutoQuery(String isAutoQuery) {
		CompanyReadManegeImpl.isAutoQuery = isAutoQuery;
	}
	
}
