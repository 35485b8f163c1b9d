package com.calvatro.search.whale.api.service;

import com.calvatro.search.whale.api.common.SearchException;

/**
 * Reloads one named cache for a single company; failures are thrown as SearchException.
 */
public interface CacheService {

    /**
     * 重新加载缓存数据
     * @param cacheName 缓存名称
     * @param companyId 公司id
     * @throws SearchException
     */
    public void reloadCache(String cacheName,Long companyId) throws SearchException;

}
