/*
 * Declares per-company routing lookups that resolve, for a company and app type, the ES cluster
 * config plus the index alias and index prefix names.
 */
package com.calvatro.search.whale.data.saas.service;

import com.calvatro.search.whale.data.saas.model.CompanyAppType;
import com.calvatro.search.whale.data.saas.model.ESClusterConfig;

/**
 *
 * 公司路由服务
 * <p>
 * 各App的ES集群走单独的配置
 *
 */
public interface CompanyRoutingService {

    public ESClusterConfig getCompanyESClusterConfig(Long companyId, CompanyAppType appType);

    public String getCompanyIndexAliasName(Long companyId, CompanyAppType appType);

    public String getCompanyIndexPreName(Long companyId, CompanyAppType appType);
}
