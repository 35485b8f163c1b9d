/*
 * Turns CMS ids into merchant product ids. It fetches the CMS module's product ids for the
 * company, then appends the series merchant product ids found for those products. Empty input or
 * no CMS products yields an empty list.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.service.CMSModuleDataService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * cms活动转换：取cms活动商品及其系列商品
 */
public class CMSConverter extends SeriesMerchantProductConverter{
	
	CMSModuleDataService cmsModuleDataService = (CMSModuleDataService)ProcessorApplication.getBean("cmsModuleDataService");

	/**
	 * A separate instance is used instead of super.convert, although both resolve the same series
	 * service bean.
	 */
	SeriesMerchantProductConverter seriesMerchantProductConverter = new SeriesMerchantProductConverter();

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
			List<Long> mpIdList = new ArrayList<Long>();
			if(CollectionUtils.isNotEmpty(ids)){
				List<Long> cmsMpIds = cmsModuleDataService.getCMSMerchantProductIds(ids, companyId);
				if(CollectionUtils.isNotEmpty(cmsMpIds)){
					mpIdList.addAll(cmsMpIds);
					List<Long>  seriesMpIdList = seriesMerchantProductConverter.convert(cmsMpIds, companyId);
					// The two lists are concatenated without removing duplicates, so an id found
					// in both appears twice.
					mpIdList.addAll(seriesMpIdList);
				}
			}
			return mpIdList;
	}
}
