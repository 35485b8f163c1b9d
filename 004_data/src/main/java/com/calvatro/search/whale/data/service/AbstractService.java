/*
 * Declares a reload hook whose implementations may throw any exception.
 */
package com.calvatro.search.whale.data.service;

public interface AbstractService {
    void reload() throws Exception;
}
