package com.calvatro.search.whale.data.service;

import java.util.List;

/**
 * Base of the per-company cached services. A subclass rebuilds its snapshot of one company in
 * tryReload(companyId), may refresh part of it in tryReload(ids, companyId), and says in
 * getInterval() how many minutes pass between two reloads. CompanyDBCacheManager loads every such
 * bean for every company at start and reloads it on its interval.
 */
public abstract class AbstractCompanyDBService {

    protected abstract void tryReload(Long companyId) throws Exception;

    /**
     * A partial reload does nothing unless the subclass says otherwise.
     */
    protected void tryReload(List<Long> ids, Long companyId) throws Exception {
    }

    public int getInterval() {
        return 60;
    }

    public void reload(Long companyId) throws Exception {
        tryReload(companyId);
    }

    public void reload(List<Long> ids, Long companyId) throws Exception {
        tryReload(ids, companyId);
    }
}
