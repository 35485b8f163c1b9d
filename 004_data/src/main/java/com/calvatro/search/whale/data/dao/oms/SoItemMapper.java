/*
 * MyBatis mapper returning CombineProductSaleNum rows for a batch of combined merchant product ids
 * within one company.
 */
package com.calvatro.search.whale.data.dao.oms;

import com.calvatro.search.whale.data.model.CombineProductSaleNum;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SoItemMapper {
    List<CombineProductSaleNum> getCombineProductSubMpSaleNum(@Param("combineMpIds") List<Long> combineMpIds, @Param("companyId")Long companyId);
}
