/*
 * Names an SQL text for a company: a company ID, a name for the query and the SQL string itself,
 * all null until set.
 */
package com.calvatro.search.whale.data.saas.model;

public class CompanySqlConfig {

    private Long companyId;

    private String sqlName;

    /**
     * Held as plain text; this class does not check or bind it.
     */
    private String sqlStr;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getSqlName() {
        return sqlName;
    }

    public void setSqlName(String sqlName) {
        this.sqlName = sqlName;
    }

    public String getSqlStr() {
        return sqlStr;
    }

    public void setSqlStr(String sqlStr) {
        this.sqlStr = sqlStr;
    }
}
