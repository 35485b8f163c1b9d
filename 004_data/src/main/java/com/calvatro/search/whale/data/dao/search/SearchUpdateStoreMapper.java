/*
 * Insert that stores one SearchUpdateMessage per call and returns nothing.
 */
package com.calvatro.search.whale.data.dao.search;

import com.calvatro.search.whale.data.model.SearchUpdateMessage;

public interface SearchUpdateStoreMapper {
    void insertSearchUpdateMessage(SearchUpdateMessage searchUpdateMessage);
}
