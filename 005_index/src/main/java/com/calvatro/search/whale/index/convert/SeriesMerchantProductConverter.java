/*
 * Hands the conversion to the merchant series service and returns its series merchant product ids
 * unchanged. CMSConverter both extends this class and calls it to expand CMS products.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.data.service.MerchantSeriesService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;

public class SeriesMerchantProductConverter implements IDConverter{
	
	/**
	 * The bean name used here is "seriesService".
	 */
	MerchantSeriesService seriesService = (MerchantSeriesService)ProcessorApplication.getBean("seriesService");
	
	MerchantProductService merchantProductService = (MerchantProductService)ProcessorApplication.getBean("merchantProductService");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
		return seriesService.getSeriesMerchantProductIds(ids, companyId);
	}

}
