/*
 * MyBatis mapper for one company's distribution records. One query returns sale info for every
 * merchant product, one returns delivery status with store info, and one limits the result to a
 * given list of product ids.
 */
package com.calvatro.search.whale.data.dao.agent;

import com.calvatro.search.whale.data.model.Distribution;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DistributionMapper {

    /**
     * 查询所有商品的销售信息
     * @param companyId
     * @return
     */
    List<Distribution> queryAllMerchantDistribution(@Param("company_id") Long companyId) throws Exception;

    /**
     * 查询配送状态，店铺信息
     * @param companyId
     * @return
     */
    List<Distribution> queryMpDistributionStatus(@Param("company_id") Long companyId) throws Exception;

    /**
     * 查询指定多个商品的配送信息
     * @param mpids
     * @param companyId
     * @return
     */
    List<Distribution> queryDistributionByMpIds(@Param("ids") List<Long> mpids, @Param("company_id") Long companyId) throws Exception;

}
