/*
 * Checks brand ids for indexing: if the mapper finds any merchant product under the given brands
 * for the company, the brand ids themselves are returned; otherwise the result is empty.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class BrandConverter implements IDConverter {
	
	/**
	 * Looked up by bean name from ProcessorApplication each time a converter is constructed.
	 */
	MerchantProductMapper merchantProductMapper = (MerchantProductMapper)ProcessorApplication.getBean("merchantProductMapper");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
			List<Long> mpIdList = new ArrayList<Long>();
			if(CollectionUtils.isNotEmpty(ids)){
				List<Long> mpIds = merchantProductMapper.getMpIdsByBrandIds(ids, companyId);
				if(CollectionUtils.isNotEmpty(mpIds)){
					// 品牌下有商品时返回传入的品牌id
					mpIdList = ids;
				}
			}
			// The result is either the caller's own list or a new empty one.
			return mpIdList;
	}
	
}
