/*
 * Declares the single operation that records a search-history write request.
 */
package com.calvatro.search.whale.index.api.service;

import com.calvatro.search.whale.index.api.model.req.HistoryWriteRequest;

public interface HistoryLogService {

    public void logSearchHistory(HistoryWriteRequest request);
}
