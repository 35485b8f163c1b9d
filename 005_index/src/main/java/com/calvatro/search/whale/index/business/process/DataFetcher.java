/*
 * Contract for loading id-to-string results per list of company ids, with optional meta-version
 * matching.
 */
package com.calvatro.search.whale.index.business.process;

import java.util.List;
import java.util.Map;

/**
 * 获取结果集
 */
public interface DataFetcher {
    /**
     * 获取数据
     */
    Map<Long, String> fetchData(List<Long> companyIds) throws Exception;

    /**
     * 值是否需要匹配meta版本
     */
    default boolean metaMatch() {
        return false;
    }
}
