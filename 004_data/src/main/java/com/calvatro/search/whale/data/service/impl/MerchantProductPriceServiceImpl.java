/*
 * Builds price lookup maps for merchant products from rows returned by MerchantProductMapper,
 * using one of three key schemes. Two methods join merchant id, store id, channel code and a
 * trailing id with underscores into a string key. The third keys by merchant product id alone. In
 * every method a later row overwrites an earlier one with the same key, and a null mapper result
 * gives an empty map.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.MerchantProductPrice;
import com.calvatro.search.whale.data.service.MerchantProductPriceService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantProductPriceService")
public class MerchantProductPriceServiceImpl implements MerchantProductPriceService{
    @Autowired
    MerchantProductMapper merchantProductMapper;

    @SuppressWarnings("deprecation")
	@Override
    @Deprecated
    public Map<String, BigDecimal> getMerchantProductPricesByMerchantIdsProductIds(List<Long> merchantIds, List<Long> productIds, Long companyId) throws Exception {
        Map<String, BigDecimal> priceMap = new HashMap<>();
        List<MerchantProductPrice> merchantProductPriceList = merchantProductMapper.queryMerchantProductPriceByMerchantIdsProductIds(merchantIds, productIds, companyId);
        if(merchantProductPriceList != null){
            for(MerchantProductPrice merchantProductPrice : merchantProductPriceList){
                String key = merchantProductPrice.getMerchant_id() + "_" + merchantProductPrice.getStore_id() +
                             "_" + merchantProductPrice.getChannel_code() + "_" + merchantProductPrice.getProduct_id();
                priceMap.put(key, merchantProductPrice.getMerchant_product_price());
            }
        }
        return priceMap;
    }


    @Override
    public Map<String, BigDecimal> getMerchantProductPrices(List<Long> merchantIds, List<Long> storeIds, List<Long> mpIds, Long companyId) throws Exception {
    	Map<String, BigDecimal> priceMap = new HashMap<>();
    	 // All three id lists must be non-null and non-empty; otherwise no query is made and an
    	 // empty map is returned.
    	 if(CollectionUtils.isNotEmpty(merchantIds) && CollectionUtils.isNotEmpty(storeIds) && CollectionUtils.isNotEmpty(mpIds)) {
    		 List<MerchantProductPrice> merchantProductPriceList = merchantProductMapper.queryMerchantProductPrice(merchantIds, storeIds, mpIds, companyId);
    		    if(merchantProductPriceList != null){
    		        for(MerchantProductPrice merchantProductPrice : merchantProductPriceList){
    		            // The format matches the deprecated method, but the last part is the
    		            // merchant product id rather than the product id. Keys from the two
    		            // methods therefore cannot be used interchangeably.
    		            String key = merchantProductPrice.getMerchant_id() + "_" + merchantProductPrice.getStore_id() +
    		                         "_" + merchantProductPrice.getChannel_code() + "_" + merchantProductPrice.getMerchant_product_id();
    		            priceMap.put(key, merchantProductPrice.getMerchant_product_price());
    		        }
    		    } 
    	 }
    	return priceMap;
    }

	@Override
	public Map<Long, BigDecimal> getMerchantProductPricesByIds(List<Long> mpIds, Long companyId) throws Exception {
		Map<Long, BigDecimal> priceMap = new HashMap<>();
		 // A null or empty id list skips the query and returns an empty map.
		 if(CollectionUtils.isNotEmpty(mpIds)) {
			 List<MerchantProductPrice> merchantProductPriceList = merchantProductMapper.queryMerchantProductPricesByIds(mpIds, companyId);
			    if(merchantProductPriceList != null){
			        for(MerchantProductPrice merchantProductPrice : merchantProductPriceList){
			        	// The key is the merchant product id alone, so store and channel are not
			        	// part of it, and when two rows share an id the later row's price wins.
			        	Long key = merchantProductPrice.getMerchant_product_id();
			            priceMap.put(key, merchantProductPrice.getMerchant_product_price());
			        }
			    } 
		 }
		return priceMap;
	}
}
