/*
 * Typed view of a search response for merchant products: hits hold MerchantProductSearch
 * documents, aggregations hold the aggregation results, and shared response fields come from
 * BaseESResponse. StoreESResponse has the same shape with store hits.
 */
package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.api.model.MerchantProductSearch;
import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class MPESResponse extends BaseESResponse {

	private Hits<MerchantProductSearch> hits;
	private AggregationsPO aggregations;

	public Hits<MerchantProductSearch> getHits() {
		return hits;
	}
	public void setHits(Hits<MerchantProductSearch> hits) {
		this.hits = hits;
	}
	public AggregationsPO getAggregations() {
		return aggregations;
	}
	public void setAggregations(AggregationsPO aggregations) {
		this.aggregations = aggregations;
	}

}
