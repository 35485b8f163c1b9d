/*
 * Hands the whole conversion to the product series service and returns that service's series
 * merchant product ids for the given ids and company unchanged.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.data.service.ProductSeriesService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;

public class ProductSeriesMerchantProductConverter implements IDConverter{
	
	/**
	 * Resolved by bean name from ProcessorApplication as each instance is created.
	 */
	ProductSeriesService productSeriesService = (ProductSeriesService)ProcessorApplication.getBean("productSeriesService");
	
	MerchantProductService merchantProductService = (MerchantProductService)ProcessorApplication.getBean("merchantProductService");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
		return productSeriesService.getSeriesMerchantProductIds(ids, companyId);
	}

}
