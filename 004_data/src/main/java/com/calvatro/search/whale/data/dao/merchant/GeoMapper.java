/*
 * MyBatis mapper for the O2O stores and delivery areas of a company, each readable in pages or by
 * a batch of ids.
 */
package com.calvatro.search.whale.data.dao.merchant;

import com.calvatro.search.whale.data.model.geo.DeliveryArea;
import com.calvatro.search.whale.data.model.geo.O2OStore;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GeoMapper {
    /**
     * Stores are paged by pageNo, while queryDeliveryAreasWithPage below takes a startIndex, so
     * callers must pass the matching kind of value to each.
     */
    List<O2OStore> queryO2OStoresWithPage(@Param("pageNo") int pageNo, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;

    List<O2OStore> queryO2OStoresByIds(@Param("ids") List<Long> storeIds, @Param("companyId") Long companyId) throws Exception;

    List<DeliveryArea> queryDeliveryAreasWithPage(@Param("startIndex") int startIndex, @Param("pageSize") int pageSize, @Param("companyId") Long companyId) throws Exception;
    List<DeliveryArea> queryDeliveryAreasByIds(@Param("ids") List<Long> deliveryAreaIds, @Param("companyId") Long companyId) throws Exception;
}
