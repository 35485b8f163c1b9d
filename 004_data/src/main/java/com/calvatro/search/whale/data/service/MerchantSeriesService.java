/*
 * Maps a company's merchant product ids to another list of ids.
 */
package com.calvatro.search.whale.data.service;

import java.util.List;

public interface MerchantSeriesService {

    List<Long> getSeriesMerchantProductIds(List<Long> mpIds, Long companyId) throws Exception;
}
