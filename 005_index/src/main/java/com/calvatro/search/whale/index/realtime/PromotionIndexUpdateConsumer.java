/*
 * Feeds promotion updates into incremental indexing the same way the product on/off-sale consumer
 * does. updateByIds lets the base consumer handle the ids, then updateIndex splits them into
 * chunks of at most 200. Each chunk is converted through IDConverterManager, the result is
 * re-chunked, and each piece goes to merchantProductIncIndex.process with the index alias and
 * "_doc". startConsumerReload fetches the "index" SearchBusinessService, then starts the consumer
 * under the "index" suffix.
 */
package com.calvatro.search.whale.index.realtime;

import com.calvatro.search.whale.api.service.SearchBusinessService;
import com.calvatro.search.whale.api.service.SearchClient;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.data.manager.UpdateConsumer;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.OplusOIndexConstants;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.convert.IDConverterManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PromotionIndexUpdateConsumer extends UpdateConsumer {

	static Logger log = LoggerFactory.getLogger(PromotionIndexUpdateConsumer.class);

	public static final String INDEX_CONSUMER_SUFFIX = "index";
	SearchBusinessService searchBusinessService;

	@Autowired
	MerchantProductIncIndex merchantProductIncIndex;

	@Override
	public void startConsumerReload(String topic) {
		// Assigned before the consumer is started on the following lines.
		searchBusinessService = SearchClient.getSearchBusinessService("index");
		String consumerId = genConsumerIdWithSuffix(INDEX_CONSUMER_SUFFIX, false);
		startConsumerReload(topic, consumerId);
	}

	@Override
	protected void updateByIds(List<Long> ids, UpdateType updateType, Long companyId) throws Exception{
		// The base handling runs first; if it throws, the index update for this batch is skipped.
		super.updateByIds(ids, updateType, companyId);
		updateIndex(ids,updateType, companyId);
	}

	public void updateIndex(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {
		boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index", true);
		if (CollectionUtils.isNotEmpty(ids)) {
			String indexAlias = OplusOIndexConstants.index_alias;
			List<List<Long>> subIdsList = subList(ids);
			for (List<Long> subIds : subIdsList) {
				// A blank OplusO alias falls back to the IndexConstants alias, and the variable
				// keeps that value for all later chunks.
				if (StringUtils.isBlank(indexAlias)) {
					indexAlias = IndexConstants.index_alias;
				}
				List<Long> convertIds = IDConverterManager.instanse.convert(subIds, updateType, companyId);
				if (CollectionUtils.isNotEmpty(convertIds)) {
					// The converted list can differ in size from the input chunk, so it is split
					// again to hold each process call to at most 200 ids.
					List<List<Long>> convertSubIdsList = subList(convertIds);
					for (List<Long> convertSubIds : convertSubIdsList) {
						merchantProductIncIndex.process(convertSubIds, isSendIndexRequest, indexAlias, "_doc",companyId);
					}
				}
			}
		}
	}

	private List<List<Long>> subList(List<Long> list) {
		List<List<Long>> resultList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(list)) {
			int i = -1;
			for (Long value : list) {
				// For example, 450 ids give chunks of 200, 200 and 50; a null or empty list gives
				// an empty result.
				if (resultList.isEmpty() || resultList.get(i).size() >= 200) {
					resultList.add(new ArrayList<Long>());
					i = i + 1;
				}
				resultList.get(i).add(value);
			}
		}
		return resultList;
	}

}
