/*
 * Pages through merchant products that match the given ids either as merchant ids or as store ids,
 * 500 per query, and returns all the ids it finds.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class MerchantConverter implements IDConverter {

	MerchantProductMapper merchantProductMapper = (MerchantProductMapper)ProcessorApplication.getBean("merchantProductMapper");

	@Override
	public List<Long> convert(List<Long> ids, Long companyId) throws Exception {
			List<Long> mpIdList = new ArrayList<Long>();
			if(CollectionUtils.isNotEmpty(ids)){
				Integer start = 0;
				Integer pageSize = 500;
				boolean hasNext = true;
				// 分页查询商家及店铺下的商品，累计达到100000条后停止
				while (hasNext) {
					List<Long> tempList1 = merchantProductMapper.getMerchantProductsByMerchantIds(ids, companyId,start, pageSize);
					List<Long> tempList2 = merchantProductMapper.getMerchantProductsByStoreIds(ids, companyId,start, pageSize);
					List<Long> tempAllIdList = new ArrayList<Long>();
					if(CollectionUtils.isNotEmpty(tempList1)){
						tempAllIdList.addAll(tempList1);
					}
					if(CollectionUtils.isNotEmpty(tempList2)){
						tempAllIdList.addAll(tempList2);
					}
					// The loop stops when a combined page holds fewer than 500 ids, or when 100000
					// ids were already gathered, and the page that triggers the stop is still
					// added. Example: pages of 500, 500 and then 120 give 1120 ids. The two
					// queries are summed, so 300 merchant ids plus 300 store ids still count as a
					// full page.
					if (tempAllIdList == null || tempAllIdList.size() == 0 || tempAllIdList.size() < pageSize || mpIdList.size() >= 100000) {
						hasNext = false;
					}
					mpIdList.addAll(tempAllIdList);
					// Both queries advance by the same offset.
					start += pageSize;
				}
			}
			return mpIdList;
	}

}
