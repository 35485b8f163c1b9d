/*
 * Finds the merchant product ids for the given platform product ids through the
 * merchantProductService inherited from SeriesConverter, passes them to SeriesConverter's convert
 * and returns that result. If nothing matches, it returns an empty list.
 */
package com.calvatro.search.whale.index.convert;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class PlatformMPConverter extends SeriesConverter{
	
	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
			List<Long> mpIdList = new ArrayList<Long>();
 			List<Long> mpIds = merchantProductService.getMerchantProductIdByPlatformMPId(ids, companyId);
			if(CollectionUtils.isNotEmpty(mpIds)){
				mpIdList.addAll(super.convert(mpIds , companyId));
			}
			return mpIdList;
	}

}
