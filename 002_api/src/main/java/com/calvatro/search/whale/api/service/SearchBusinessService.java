package com.calvatro.search.whale.api.service;

/**
 * The search business service a client asks SearchClient for by name.
 */
public interface SearchBusinessService {
}
