/*
 * Declares SaaS configuration reads: the set of index names, a dump config per index name, an ES
 * cluster config by numeric id, and common configs by key or by company.
 */
package com.calvatro.search.whale.data.saas.service;

import com.calvatro.search.whale.data.saas.model.CommonConfig;
import com.calvatro.search.whale.data.saas.model.DumpConfig;
import com.calvatro.search.whale.data.saas.model.ESClusterConfig;

import java.util.Set;

/**
 * @Description: SaaS配置
 */
public interface SaasConfigService {
    public Set<String> getAllIndexNames();

    public DumpConfig getDumpConfig(String indexName);

    public ESClusterConfig getESClusterConfig(int esClusterId);

    public CommonConfig getCommonConfig(String key);

    public CommonConfig getCommonConfigByCompany(Long companyId);
}
