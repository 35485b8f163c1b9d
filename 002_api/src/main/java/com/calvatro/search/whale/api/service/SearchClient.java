package com.calvatro.search.whale.api.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the search business service of a name, one per name.
 */
public class SearchClient {

    private static final Map<String, SearchBusinessService> services = new ConcurrentHashMap<>();

    public static SearchBusinessService getSearchBusinessService(String name) {
        return services.computeIfAbsent(name, k -> new SearchBusinessService() {
        });
    }
}
