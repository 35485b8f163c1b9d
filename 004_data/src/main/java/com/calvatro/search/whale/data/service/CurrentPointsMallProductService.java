/*
 * Declares per-company points-mall product reads: products by referenced mpIds, optionally
 * narrowed by an active mode, products by page, mpIds for points-mall product ids, and prices
 * filtered by product, mp and merchant id lists.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.PointsMallProduct;
import com.calvatro.search.whale.data.model.PointsMallProductPrice;

import java.util.List;

public interface CurrentPointsMallProductService {
    public List<PointsMallProduct> getPointsMallProductsByRefId(List<Long> mpIds, Long companyId) throws Exception;

    /**
     * pageBegin is a long while pageSize is an int, so the start offset is not limited to int
     * range.
     */
    public List<PointsMallProduct> getPointsMallProductsWithPage(long pageBegin, int pageSize, Long companyId) throws Exception;

    public List<PointsMallProduct> getPointsMallProductsByRefId(List<Long> mpIds, Integer activeMode, Long companyId) throws Exception;

    public List<Long> getMpIdListByPointsMallProductId(List<Long> pointsMallProductIds, Long companyId) throws Exception;

    public List<PointsMallProductPrice> getPointsMallProductPrice(List<Long> pointsMallProductIds, List<Long> mpIds, List<Long> merchantIds, Long companyId) throws Exception;
}
