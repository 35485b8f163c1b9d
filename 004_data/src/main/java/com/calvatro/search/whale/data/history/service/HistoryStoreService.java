/*
 * Contract for storing one LogWord per call, with no result returned.
 */
package com.calvatro.search.whale.data.history.service;

import com.calvatro.search.whale.data.model.history.LogWord;

public interface HistoryStoreService {
    void store(LogWord logWord);
}
