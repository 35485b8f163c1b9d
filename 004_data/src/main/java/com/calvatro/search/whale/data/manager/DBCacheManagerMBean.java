/*
 * Declares reload operations that act either on everything or on a single channel.
 */
package com.calvatro.search.whale.data.manager;

public interface DBCacheManagerMBean {

    void reloadAll();

    void reload(String channel);

}
