package com.calvatro.search.whale.data.geo.service;

import com.calvatro.search.whale.data.model.geo.DeliveryArea;

import java.util.List;
import java.util.Map;

/**
 * 加载门店配送区域
 */
public interface POIService {
    /**
     * 按门店id批量加载配送区域
     */
    Map<Long, List<DeliveryArea>> getShopDeliveryAreaMap(List<Long> shopIds, Long companyId) throws Exception;


    /**
     * 通过门店id加载配送区域信息
     */
    List<DeliveryArea> getStoreDeliveryAreaById(Long storeId, Long companyId) throws Exception;
}
