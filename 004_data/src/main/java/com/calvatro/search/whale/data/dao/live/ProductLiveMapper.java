/*
 * Given merchant product ids and a company, returns Long ids from the live-status query.
 */
package com.calvatro.search.whale.data.dao.live;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProductLiveMapper {
    List<Long> queryMerchantProductLiveStatus(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId);
}
