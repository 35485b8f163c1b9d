package com.calvatro.search.backend.business.write.manage;

/**
 * Write contract for companies; the shown implementation ignores ids of zero or below.
 */
public interface CompanyWriteManege {
    /**
     * 删除公司，以及 删除 相关性数据
     * 
     * @param companyId
     * @throws Exception
     */
    void deleteCompany(int companyId) throws Exception;
}
