/*
 * MyBatis mapper for points-mall products of a company. The two paged queries take an id bound
 * named maxId and a page size instead of a page number or offset. The other queries resolve
 * points-mall product ids to product records or to merchant product ids. Prices are fetched
 * filtered at once by lists of points product ids, points rule ids and merchant product ids.
 */
package com.calvatro.search.whale.data.dao.front;

import com.calvatro.search.whale.data.model.MerchantProductForSuggest;
import com.calvatro.search.whale.data.model.PointsMallProduct;
import com.calvatro.search.whale.data.model.PointsMallProductPrice;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * All five queries are scoped by companyId. getPointMerchantProductsForSuggWithPage also filters
 * by channelCode and returns MerchantProductForSuggest rows rather than PointsMallProduct.
 */
public interface CurrentPointsMallProductMapper {
    /**
     * 根据索引分页获取PointsMallProduct
     * @param maxId id的最大值
     * @param pageSize 每页大小
     * @return
     */
    List<PointsMallProduct> getPointsMallProductsWithPage(@Param("maxId") long maxId, @Param("pageSize") int pageSize
            , @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据PointsMallId获取PointsMallProduct列表
     * @param refIdList pointsMallProduct.id列表
     * @param type 类型编号
     * @return
     */
    List<PointsMallProduct> getPointsMallProductsByRefId(@Param("refIdList") List<Long> refIdList
            , Integer type, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据PointsMallProductIds获取mpId
     * @param ids
     * @return
     */
    List<Long> getMpIdListByPointsMallProductId(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * 获取积分商城商品价格
     * @return
     */
    List<PointsMallProductPrice> getPointsMallProductPrice(@Param("pointProductIdList") List<Long> pointProductIdList
        , @Param("pointsRuleIdList") List<Long> pointsRuleIdList, @Param("mpIdList") List<Long> mpIdList, @Param("companyId") Long companyId) throws Exception;

    /**
     * 获取积分商城的商品
     * @param maxId
     * @param pageSize
     * @param companyId
     * @return
     * @throws Exception
     */
    List<MerchantProductForSuggest> getPointMerchantProductsForSuggWithPage(@Param("maxId") long maxId, @Param("pageSize") int pageSize
            , @Param("companyId") Long companyId, @Param("channelCode") String channelCode) throws Exception;
}
