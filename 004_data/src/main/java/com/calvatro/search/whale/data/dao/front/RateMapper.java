/*
 * MyBatis mapper reading Rate rows for a batch of merchant product ids within one company.
 */
package com.calvatro.search.whale.data.dao.front;

import com.calvatro.search.whale.data.model.Rate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RateMapper {
    List<Rate> queryMerchantRateByIds(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;
    /**
     * Takes the same inputs and returns the same type as the query above. The two differ only in
     * their mapped SQL.
     */
    List<Rate> listMerchantProductRateVisibleByIds(@Param("ids") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;
}
