/*
 * Collects merchant product ids for category tree node ids in two ways. The first matches products
 * by category, using the given ids plus the related category ids the mapper returns. The second
 * matches products linked directly to the tree nodes. Both results are appended in that order with
 * no deduplication, and empty input yields an empty list.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CateTreeNodeConverter implements IDConverter {
	
	MerchantProductMapper merchantProductMapper = (MerchantProductMapper)ProcessorApplication.getBean("merchantProductMapper");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
			List<Long> mpIdList = new ArrayList<Long>();
			if(CollectionUtils.isNotEmpty(ids)){
				// A copy is taken, so adding the related ids never changes the caller's list,
				// which the later tree-node query still uses as given.
				List<Long> cateIds = new ArrayList<Long>(ids);
				List<Long> rightCategoryTreeNodeIds = merchantProductMapper.getRightCategoryTreeNodeIds(ids, companyId);
				if(CollectionUtils.isNotEmpty(rightCategoryTreeNodeIds)){
					cateIds.addAll(rightCategoryTreeNodeIds);
				}
				List<Long> mpIds = merchantProductMapper.getMpIdsByCategoryIds(cateIds, companyId);
				if(CollectionUtils.isNotEmpty(mpIds)){
					mpIdList.addAll(mpIds);
				}

				List<Long> productIdList = merchantProductMapper.getMerchantProductIdsByCategoryTreeNodeIds(ids, companyId);
				if(CollectionUtils.isNotEmpty(productIdList)){
					mpIdList.addAll(productIdList);
				}
			}
			return mpIdList;
	}

}
