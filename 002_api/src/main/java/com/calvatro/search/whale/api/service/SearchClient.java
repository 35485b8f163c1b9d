package com.calvatro.search.whale.api.service;

/**
 * Hands out the search business service of a name.
 */
public class SearchClient {

    public static SearchBusinessService getSearchBusinessService(String name) {
        return new SearchBusinessService() {
        };
    }
}
