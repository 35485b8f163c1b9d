/*
 * Copies each product's picture URL from the merchant product service onto the product, keyed by
 * its merchant product id, and flags products with no usable URL as having no picture.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RankProductPicUrlProcessor extends BaseRankProductPicUrlProcessor{

	MerchantProductService merchantProductService = (MerchantProductService)ProcessorApplication
			.getBean("merchantProductService");

	@Override
	public void calcProductPicUrl(Map<Long, BusinessProduct> map, List<Long> merchantProductIdSet, Long companyId)
			throws Exception {
		Map<Long, String> urlsMap = merchantProductService.getMerchantProductUrls(merchantProductIdSet, companyId);
		// A null or empty result is swapped for an empty map, so each product with an id then
		// takes the no-picture branch.
		if (urlsMap == null || urlsMap.size() == 0) {
			urlsMap = new HashMap<Long, String>();
		}
		for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
			Long mpId = entry.getKey();
			BusinessProduct businessProduct = entry.getValue();
			Long merchantProductId = businessProduct.getMerchant_product_id();
			// Products without a merchant product id are left untouched.
			if (null != merchantProductId) {
				String url = urlsMap.get(merchantProductId);
				//没有图片，标记为无图并跳过
				if(StringUtils.isBlank(url)){
					businessProduct.setHasPic(0);
					continue;
				}
				// Only the URL is set here; hasPic is not changed for products that do have a
				// picture.
				businessProduct.setPicUrl(url);
			}
		}
	}

}
