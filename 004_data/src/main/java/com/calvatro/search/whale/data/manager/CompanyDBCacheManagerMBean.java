/*
 * Declares overloaded reload operations whose scope narrows from all data to one companyId, a
 * channel within it, or a list of mpIds in that channel.
 */
package com.calvatro.search.whale.data.manager;

import java.util.List;

public interface CompanyDBCacheManagerMBean {

    void reloadAll();

    void reload(Long companyId);

    void reload(final String channel, Long companyId);

    void reload(final String channel, final List<Long> mpIds, Long companyId);

}
