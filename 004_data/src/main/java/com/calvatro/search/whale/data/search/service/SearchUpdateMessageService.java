/*
 * Declares a single write that stores one search update message.
 */
package com.calvatro.search.whale.data.search.service;

import com.calvatro.search.whale.data.model.SearchUpdateMessage;

public interface SearchUpdateMessageService {
    public void store(SearchUpdateMessage msg);
}
