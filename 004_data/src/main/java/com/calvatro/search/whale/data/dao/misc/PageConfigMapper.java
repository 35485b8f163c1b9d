/*
 * Looks up one page config String value by its config key within a company.
 */
package com.calvatro.search.whale.data.dao.misc;

import org.apache.ibatis.annotations.Param;

public interface PageConfigMapper {

    String getPageConfigValueByConfigKey(@Param("configKey") String key, @Param("companyId") Long companyId) throws Exception;
}
