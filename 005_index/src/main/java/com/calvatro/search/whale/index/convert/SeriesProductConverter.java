/*
 * Hands the conversion to the product service and returns the series product ids it finds for the
 * given ids within the company, with no filtering here.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.service.ProductService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;

public class SeriesProductConverter implements IDConverter{
	
	ProductService productService = (ProductService)ProcessorApplication.getBean("productService");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
		return productService.getSeriesProductIds(ids, companyId);
	}

}
