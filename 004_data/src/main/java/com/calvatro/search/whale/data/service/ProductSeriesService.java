/*
 * Company-scoped lookups that link products to series attributes, attribute values and merchant
 * products. Each takes a list of ids, and most return a map from id to a list.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.model.ProductAttributeValue;
import com.calvatro.search.whale.data.model.ProductSeriesAttribute;

import java.util.List;
import java.util.Map;

public interface ProductSeriesService {

    Map<Long, List<ProductSeriesAttribute>> getProductAttrValues(List<Long> productIds, Long companyId) throws Exception;

    /**
     * Returns a flat list of ids, whereas getSeriesMerchantProductIdMap groups MerchantProduct
     * records under each vendor product id.
     */
    List<Long> getSeriesMerchantProductIds(List<Long> mPIds, Long companyId) throws Exception;
    
    /**
     * 获取商品属性
     * @param productIds
     * @param companyId
     * @return
     * @throws Exception
     */
    Map<Long, List<ProductAttributeValue>> getProdAttrValues(List<Long> productIds, Long companyId) throws Exception;

    /**
     * 获取商家商品id
     * @param vendorProductIds
     * @param companyId
     * @return
     * @throws Exception
     */
	Map<Long, List<MerchantProduct>> getSeriesMerchantProductIdMap(List<Long> vendorProductIds, Long companyId)
			throws Exception;
}
