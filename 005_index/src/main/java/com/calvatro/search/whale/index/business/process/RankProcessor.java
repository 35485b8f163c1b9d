/*
 * Loads per-group ranking scores for a batch of products from the Elasticsearch rank index and
 * copies them onto each product's finalRank map. calcRank sends all ids through
 * queryMerchantProductRankByIds, which splits them into batches of 200. Each batch goes through
 * batchQueryMerchantProductRankByIds. Each hit is rebuilt into a MerchantProductRank by
 * reflection, and its finalRankStr JSON is expanded into a map keyed by genKey. Pinned products
 * get a configurable boost plus their own weight on every group score before the map is handed to
 * the product.
 */
package com.calvatro.search.whale.index.business.process;

import com.google.gson.reflect.TypeToken;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.RankValue;
import com.calvatro.search.whale.data.model.TopMerchantProduct;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.MerchantProductRankService;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.business.process.base.BaseRankProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankProcessor extends BaseRankProcessor {
	
	/**
	 * Passed as the fallback to the company-level top_mp_rank config lookup; it is the base boost
	 * added to each score of a pinned product.
	 */
	static double TOP_MP_RANK = 100.00;
	
	static Logger log = LoggerFactory.getLogger(RankProcessor.class);

	/**
	 * Both services are fetched by bean name each time an instance is created, so the application
	 * context must be ready before construction.
	 */
	MerchantProductRankService merchantProductRankService = (MerchantProductRankService)ProcessorApplication.getBean("merchantProductRankService");
	ConfigService configService = (ConfigService)ProcessorApplication.getBean("configService");
	
	/**
	 * Mutates the MerchantProductRank maps in place and then shares the same map object with the
	 * product, so the boosted values are what the product ends up holding.
	 */
	@Override
	public void calcRank(Map<Long, BusinessProduct> map,Long companyId,String version) throws Exception {
		//置顶的
		double topRank = configService.getDouble("top_mp_rank", TOP_MP_RANK,companyId);

		// The map's keys are sent as ids, but results are looked up by businessProduct.getId(), so
		// the two must agree for a product to get a rank.
		List<Long> mpIds = new ArrayList<>(map.keySet());
		Map<Long, MerchantProductRank> rankMap = queryMerchantProductRankByIds(mpIds,companyId,version);
		Map<Long,TopMerchantProduct> topMpMap = merchantProductRankService.queryTopMerchantProductByIds(mpIds,companyId);
		for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
			BusinessProduct businessProduct = entry.getValue();
			Long mpId = businessProduct.getId();
			MerchantProductRank rank = rankMap.get(mpId);
			// Products with no rank document in the index keep whatever finalRank they already
			// had.
			if (rank != null) {
				TopMerchantProduct topMp = topMpMap.get(mpId);
				// Example: stored score 5.0, top_mp_rank 100.0 and weight 3 give 108.0. A null
				// score counts as 0.0, and a null weight adds nothing.
				if(null != topMp) {
					for(Map.Entry<String, Double> e : rank.getFinalRank().entrySet()) {
						Double v = e.getValue();
						if(null == v) v = 0.0;
						v = v + topRank;
						if(null != topMp.getWeight()) {
							v = v + topMp.getWeight();
						}
						// Only existing keys are rewritten, so iterating the same map's entry set
						// while putting values is not a structural change.
						rank.getFinalRank().put(e.getKey(), v);
					}
				}
				businessProduct.setFinalRank(rank.getFinalRank());
			}
		}
	}

	/**
	 * Chunks the ids into groups of 200 and merges the per-batch results. Example: 450 ids become
	 * queries of 200, 200 and the leftover 50.
	 */
	private Map<Long, MerchantProductRank> queryMerchantProductRankByIds(List<Long> mpIdList,Long companyId,String version) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Map<Long, MerchantProductRank> result = new HashMap<>();
		List<Long> batchRequestMpIds = new ArrayList<>();
		for(Long mpId : mpIdList) {
			batchRequestMpIds.add(mpId);
			if(batchRequestMpIds.size() >= 200) {
				result.putAll(batchQueryMerchantProductRankByIds(batchRequestMpIds,companyId,version));
				batchRequestMpIds.clear();
			}
		}
		if(CollectionUtils.isNotEmpty(batchRequestMpIds)) {
			result.putAll(batchQueryMerchantProductRankByIds(batchRequestMpIds,companyId,version));
		}
		return result;
	}

	/**
	 * Builds companyId AND (mpId = a OR mpId = b ...), since a bool with only should clauses needs
	 * at least one of them to match. It reads only the three listed source fields.
	 */
	private Map<Long, MerchantProductRank> batchQueryMerchantProductRankByIds(List<Long> mpIdList,Long companyId,String version) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Map<Long, MerchantProductRank> result = new HashMap<>();
		ESSearchRequest esSearchRequest = new ESSearchRequest(IndexConstants.RANK_INDEX_ALIAS,"rank");
		BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();

		TermQueryBuilder companyIdQuery = new TermQueryBuilder("companyId", companyId);
		boolQueryBuilder.must(companyIdQuery);

		BoolQueryBuilder mpIdsBoolQueryBuilder = new BoolQueryBuilder();
		boolQueryBuilder.must(mpIdsBoolQueryBuilder);

		for(Long mpId : mpIdList) {
			TermQueryBuilder mpIdQuery = new TermQueryBuilder("mpId", mpId);
			mpIdsBoolQueryBuilder.should(mpIdQuery);
		}

		esSearchRequest.setQueryBuilder(boolQueryBuilder);
		esSearchRequest.setStart(0);
		// Asks for as many hits as ids in the batch, starting at the first hit.
		esSearchRequest.setCount(mpIdList.size());

		List<String> fields = new ArrayList<>();
		fields.add("mpId");
		fields.add("companyId");
		fields.add("finalRankStr");
		esSearchRequest.setFields(fields);


		SearchResponse searchResponse = null;
		// A failed search is logged and leaves this batch's result empty instead of aborting the
		// whole calculation.
		try {
			searchResponse = ESService.search(esSearchRequest);
		} catch (Exception e) {
			log.error(" query rank from es error : " + e.getMessage());
		}
		if(searchResponse != null) {
			SearchHits searchHits = searchResponse.getHits();
			SearchHit searchHitArray[] = searchHits.getHits();
			for (SearchHit hit : searchHitArray) {
				Map<String,Object> data = hit.getSourceAsMap();
				MerchantProductRank merchantProductRank = convertFromSearchHitField(data);
				// If two hits share an mpId, the later one overwrites the earlier.
				result.put(merchantProductRank.getMpId(),merchantProductRank);
			}
		}
		return result;
	}

	/**
	 * Fills the bean by building a setter name for each declared field and invoking it with the
	 * matching source value. Number types that arrive as Long or Integer are coerced to the
	 * declared type. Fields of any other type, and keys absent or null in the source, are left
	 * unset.
	 */
	private MerchantProductRank convertFromSearchHitField(Map<String,Object> data) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		MerchantProductRank merchantProductRank = new MerchantProductRank();
		Field [] fields = MerchantProductRank.class.getDeclaredFields();
		for(Field field : fields) {
			String propertyName = field.getName();
			// Example: field mpId maps to setter setMpId, looked up with the field's own type as
			// the parameter.
			String setMethodName = "set" + propertyName.substring(0,1).toUpperCase() + propertyName.substring(1);
			Method setMethod = MerchantProductRank.class.getMethod(setMethodName,field.getType());
			if(setMethod != null) {
				String fieldType = field.getType().getSimpleName();
				if(data.get(propertyName) != null) {
					Object obj  = data.get(propertyName);

					if ("Integer".equals(fieldType)) {
						if ("Long".equals(obj.getClass().getSimpleName())) {
							setMethod.invoke(merchantProductRank,((Long)obj).intValue());
						} else {
							setMethod.invoke(merchantProductRank,(Integer)obj);
						}
					} else if("Long".equals(fieldType)) {
						// Elasticsearch source maps may hold small numbers as Integer, so Long
						// fields convert them with longValue.
						if ("Integer".equals(obj.getClass().getSimpleName())) {
							setMethod.invoke(merchantProductRank,((Integer)obj).longValue());
						} else {
							setMethod.invoke(merchantProductRank,(Long)obj);
						}
					}else if("Double".equals(fieldType)){
						setMethod.invoke(merchantProductRank,(Double)obj);
					}else if("String".equals(fieldType)){
						// An Integer value for a String field is stored as its decimal text.
						if ("Integer".equals(obj.getClass().getSimpleName())) {
							setMethod.invoke(merchantProductRank,((Integer)obj).toString());
						} else {
							setMethod.invoke(merchantProductRank,(String)obj);
						}
					}
				}
			}
		}
		// finalRankStr holds a JSON array of RankValue objects. An empty or absent list leaves
		// finalRank as it is.
		List<RankValue> rankValueList = GsonUtil.getGson().fromJson(merchantProductRank.getFinalRankStr(), new TypeToken<List<RankValue>>(){}.getType());
		if(CollectionUtils.isNotEmpty(rankValueList)){
			Map<String,Double> finalRank = merchantProductRank.getFinalRank();
			if(finalRank == null) {
				finalRank = new HashMap<>();
				merchantProductRank.setFinalRank(finalRank);
			}
			for(RankValue rank : rankValueList){
				String key = genKey(rank);
				// Two RankValues with the same key leave only the last one's rank.
				finalRank.put(key, rank.getRank());
			}
		}
		return merchantProductRank;
	}

	/**
	 * Joins groupCode, companyId and merchantId with underscores. Example: group G, company 7,
	 * merchant 9 gives "G_7_9".
	 */
	private String genKey(RankValue rank){
		StringBuilder rankStr = new StringBuilder();
		rankStr.append(rank.getGroupCode());
		rankStr.append("_");
		rankStr.append(rank.getCompanyId());
		rankStr.append("_");
		rankStr.append(rank.getMerchantId());
		return rankStr.toString();
	}
}
