package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.ProductAttributeValue;
import com.calvatro.search.whale.data.model.ProductSeriesAttribute;
import com.calvatro.search.whale.data.service.ProductSeriesService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Product series: a platform product's series children are the products whose parent it is. Only
 * what the index jobs call is written; the other methods are not implemented yet.
 */
@Service("productSeriesService")
public class ProductSeriesServiceImpl implements ProductSeriesService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    @Override
    public Map<Long, List<ProductSeriesAttribute>> getProductAttrValues(List<Long> productIds, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getProductAttrValues");
    }

    /**
     * The merchant products of the given series: those whose parent is one of the ids.
     */
    @Override
    public List<Long> getSeriesMerchantProductIds(List<Long> mPIds, Long companyId) throws Exception {
        List<Long> ids = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mPIds)) {
            for (MerchantProduct mp : merchantProductMapper.getSubMerchantProductBySeriesId(mPIds, companyId)) {
                ids.add(mp.getId());
            }
        }
        return ids;
    }

    /**
     * The attribute values of the given products, keyed by their series (parent) id.
     */
    @Override
    public Map<Long, List<ProductAttributeValue>> getProdAttrValues(List<Long> productIds, Long companyId) throws Exception {
        Map<Long, List<ProductAttributeValue>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(productIds)) {
            for (ProductAttributeValue value : merchantProductMapper.getProdAttrValues(productIds, companyId)) {
                map.computeIfAbsent(value.getProductId(), k -> new ArrayList<>()).add(value);
            }
        }
        return map;
    }

    @Override
    public Map<Long, List<MerchantProduct>> getSeriesMerchantProductIdMap(List<Long> vendorProductIds, Long companyId) throws Exception {
        throw new UnsupportedOperationException("getSeriesMerchantProductIdMap");
    }
}
