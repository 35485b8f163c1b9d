/*
 * Declares a single operation that persists a batch of request records passed as a list of
 * objects.
 */
package com.calvatro.search.backend.request.mapper;

import java.util.List;

public interface SearchRequestMapper {

    void save(List<Object> datas);
}
