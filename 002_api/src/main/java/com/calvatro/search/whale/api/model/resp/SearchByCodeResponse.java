/*
 * Response for a lookup by code: a map from a string key to MerchantProduct, plus the cache info
 * for the lookup. The map starts empty rather than null.
 */
package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.api.model.MerchantProduct;
import com.calvatro.search.whale.common.cache.CacheInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SearchByCodeResponse  implements Serializable {

    private CacheInfo cacheInfo;
	/**
	 * Package access lets classes in this package use the map without the getter, and the getter
	 * returns the live map, so changes through either affect this response.
	 */
	Map<String, MerchantProduct> merchantProducts = new HashMap<>();

	public CacheInfo getCacheInfo() {
		return cacheInfo;
	}

	public void setCacheInfo(CacheInfo cacheInfo) {
		this.cacheInfo = cacheInfo;
	}

	public Map<String, MerchantProduct> getMerchantProducts() {
		return merchantProducts;
	}

	public void setMerchantProducts(Map<String, MerchantProduct> merchantProducts) {
		this.merchantProducts = merchantProducts;
	}
}
