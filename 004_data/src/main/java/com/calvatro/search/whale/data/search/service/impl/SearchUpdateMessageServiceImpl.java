/*
 * Persists search update messages by handing each one to the injected SearchUpdateStoreMapper's
 * insert call.
 */
package com.calvatro.search.whale.data.search.service.impl;

import com.calvatro.search.whale.data.dao.search.SearchUpdateStoreMapper;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name searchUpdateMessageService, the name any lookup by name must use.
 */
@Service("searchUpdateMessageService")
public class SearchUpdateMessageServiceImpl implements SearchUpdateMessageService {

    @Autowired
    SearchUpdateStoreMapper storeMapper;


    /**
     * No null check or error handling: anything the mapper throws reaches the caller.
     */
    public void store(SearchUpdateMessage msg) {
        storeMapper.insertSearchUpdateMessage(msg);
    }
}
