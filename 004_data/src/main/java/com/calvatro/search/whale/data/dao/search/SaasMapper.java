/*
 * Loads four configuration tables in full, each as an unfiltered list with no parameters: data
 * sources, dumps, common settings and ES clusters.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.saas.model.CommonConfig;
import com.calvatro.search.whale.data.saas.model.DataSourceConfig;
import com.calvatro.search.whale.data.saas.model.DumpConfig;
import com.calvatro.search.whale.data.saas.model.ESClusterConfig;

import java.util.List;

/**
 * 原始配置表持久化操作
 */
public interface SaasMapper {

    List<DataSourceConfig> queryAllDataSourceConfig();

    List<DumpConfig> queryAllDumpConfigs();

    List<CommonConfig> queryAllCommonConfigs();

    List<ESClusterConfig> queryAllESClusterConfigs();
}
