/*
 * Looks up SQL text for a company by SQL name, optionally with a parameter object.
 */
package com.calvatro.search.whale.data.saas.service;

public interface CompanySqlService {
	
	public String getSql(Long companyId, String sqlName);
	
	public String getSql(Long companyId, String sqlName, Object params);

}
