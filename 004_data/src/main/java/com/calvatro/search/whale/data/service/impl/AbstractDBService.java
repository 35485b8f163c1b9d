package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.service.AbstractService;

import java.util.List;

/**
 * Base of the cached services that hold one snapshot for all companies. CompanyDBCacheManager
 * loads such a bean at start and reloads it every getInterval() minutes.
 */
public abstract class AbstractDBService implements AbstractService {

    protected abstract void tryReload() throws Exception;

    protected void tryReload(List<Long> ids) throws Exception {
    }

    public int getInterval() {
        return 60;
    }

    @Override
    public void reload() throws Exception {
        tryReload();
    }
}
