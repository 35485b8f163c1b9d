/*
 * Spring service, registered as o2oStoreService, that answers both store queries by passing the
 * arguments straight to GeoMapper. It returns the mapper's list unchanged and adds no checks or
 * caching of its own.
 */
package com.calvatro.search.whale.data.geo.service.impl;

import com.calvatro.search.whale.data.dao.merchant.GeoMapper;
import com.calvatro.search.whale.data.geo.service.O2OStoreService;
import com.calvatro.search.whale.data.model.geo.O2OStore;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("o2oStoreService")
public class O2OStoreServiceImpl implements O2OStoreService {
    static Logger logger = LoggerFactory.getLogger(O2OStoreServiceImpl.class);

    @Autowired
    GeoMapper geoMapper;

    /**
     * 分页加载商铺
     */
    @Override
    public List<O2OStore> queryO2OStoresWithPage(int pageNo, int pageSize, Long companyId) throws Exception {
        // Any exception from the mapper reaches the caller unchanged, since the method declares
        // throws Exception.
        return geoMapper.queryO2OStoresWithPage(pageNo, pageSize, companyId);
    }

    @Override
    public List<O2OStore> queryO2OStoresByIds(List<Long> storeIds, Long companyId) throws Exception {
        return geoMapper.queryO2OStoresByIds(storeIds, companyId);
    }
}
