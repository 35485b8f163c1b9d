package com.calvatro.search.whale.api.model.o2o;

import com.calvatro.search.whale.api.common.SearchException;

/**
 * 门店搜索API
 */
public interface O2OShopSearchService {

    /**
     * 线上门店搜索
     */
    O2OShopSearchResponse shopSearch(O2OShopSearchRequest searchRequest) throws SearchException;

}
