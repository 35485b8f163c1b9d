/*
 * Contract for loading a company's O2O stores, either one page at a time by page number and size
 * or by a list of store ids.
 */
package com.calvatro.search.whale.data.geo.service;

import com.calvatro.search.whale.data.model.geo.O2OStore;

import java.util.List;

public interface O2OStoreService {
    //分页加载商铺
    List<O2OStore> queryO2OStoresWithPage(int pageNo, int pageSize, Long companyId) throws Exception;

    List<O2OStore> queryO2OStoresByIds(List<Long> storeIds, Long companyId) throws Exception;
}
