/*
 * Passes each LogWord straight to the HistoryStoreMapper's updateOrInsertLogWord call, adding no
 * checks, conversion or transaction handling of its own.
 */
package com.calvatro.search.whale.data.history.service.impl;

import com.calvatro.search.whale.data.dao.search.HistoryStoreMapper;
import com.calvatro.search.whale.data.history.service.HistoryStoreService;
import com.calvatro.search.whale.data.model.history.LogWord;

import org.springframework.beans.factory.annotation.Autowired;

public class HistoryStoreServiceImpl implements HistoryStoreService {
    /**
     * Filled by Spring field injection, so only an instance built by the Spring container has a
     * mapper; one made with new throws NullPointerException in store.
     */
    @Autowired
    HistoryStoreMapper historyStoreDao;

    @Override
    public void store(LogWord logWord) {
        historyStoreDao.updateOrInsertLogWord(logWord);
    }
}
