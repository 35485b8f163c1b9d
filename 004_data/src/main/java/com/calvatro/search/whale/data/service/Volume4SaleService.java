/*
 * Sales-volume lookups for product ids under one merchant. They return Long totals per id, detail
 * records per id, or range figures bounded by start and end times.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProductVolume4Sale;
import com.calvatro.search.whale.data.model.Volume4Sale;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface Volume4SaleService {

    Map<Long, Long> getMerchantVolume4SaleByIds(List<Long> productIds, Long merchantId) throws Exception;

    Map<Long, Volume4Sale> getMerchantVolume4SaleDetailByIds(List<Long> productIds, Long merchantId) throws Exception;
    
    /**
     * Unlike getMaxRangeVolume4Sale, which takes its start as a String, this range is given as two
     * Date values.
     */
    Map<Long, MerchantProductVolume4Sale> getRangeVolume4SaleByIds(List<Long> productIds, Long merchantId, Date startTime, Date endTime) throws Exception;

    //获取商家商品的最大区间销量
    Integer getMaxRangeVolume4Sale(Long merchantId,String startDate);
}
