/*
 * Typed view of a search response for stores: hits hold GeoStoreSearchResponse documents,
 * aggregations hold the aggregation results, and shared fields come from BaseESResponse. It
 * mirrors MPESResponse with a different hit type.
 */
package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.api.model.GeoStoreSearchResponse;
import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseESResponse;
import com.calvatro.search.whale.api.norm.Hits;

public class StoreESResponse extends BaseESResponse {

	private Hits<GeoStoreSearchResponse> hits;
	private AggregationsPO aggregations;

	public Hits<GeoStoreSearchResponse> getHits() {
		return hits;
	}
	public void setHits(Hits<GeoStoreSearchResponse> hits) {
		this.hits = hits;
	}
	public AggregationsPO getAggregations() {
		return aggregations;
	}
	public void setAggregations(AggregationsPO aggregations) {
		this.aggregations = aggregations;
	}

}
