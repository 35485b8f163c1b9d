package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.front.CurrentPointsMallProductMapper;
import com.calvatro.search.whale.data.model.PointsMallProduct;
import com.calvatro.search.whale.data.model.PointsMallProductPrice;
import com.calvatro.search.whale.data.service.CurrentPointsMallProductService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Passes each points-mall call straight to CurrentPointsMallProductMapper with the company id and
 * returns its result unchanged, with no caching, checks or conversion. Any exception from the
 * mapper reaches the caller as it is.
 */
public class CurrentPointsMallProductServiceImpl implements CurrentPointsMallProductService {

    @Autowired
    CurrentPointsMallProductMapper currentPointsMallProductMapper;


    @Override
    public List<PointsMallProduct> getPointsMallProductsByRefId(List<Long> mpIdList, Long companyId) throws Exception {
        // This overload passes a null refType, so it takes whatever the mapper does when no ref
        // type is given.
        return currentPointsMallProductMapper.getPointsMallProductsByRefId(mpIdList, null,companyId);
    }

    @Override
    public List<PointsMallProduct> getPointsMallProductsWithPage(long maxId, int pageSize, Long companyId) throws Exception {
        // maxId and pageSize are passed through unchanged, and the paging rules belong to the
        // mapper's query.
        return currentPointsMallProductMapper.getPointsMallProductsWithPage(maxId, pageSize,companyId);
    }

    @Override
    public List<PointsMallProduct> getPointsMallProductsByRefId(List<Long> mpIdList, Integer refType, Long companyId) throws Exception {
        return currentPointsMallProductMapper.getPointsMallProductsByRefId(mpIdList, refType,companyId);
    }

    @Override
    public List<Long> getMpIdListByPointsMallProductId(List<Long> ids, Long companyId) throws Exception {
        return currentPointsMallProductMapper.getMpIdListByPointsMallProductId(ids,companyId);
    }

    @Override
    public List<PointsMallProductPrice> getPointsMallProductPrice(List<Long> pointProductIdList, List<Long> pointsRuleIdList, List<Long> mpIdList, Long companyId) throws Exception {
        // All three id lists are handed over as given, and how empty or null lists narrow the
        // result is left to the mapper.
        return currentPointsMallProductMapper.getPointsMallProductPrice(pointProductIdList, pointsRuleIdList, mpIdList,companyId);
    }
}
