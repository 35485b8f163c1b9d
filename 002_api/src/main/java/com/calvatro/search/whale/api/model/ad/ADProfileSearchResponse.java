/*
 * Search result that adds to BaseSearchResponse an ad profile ID list and an AggregationsPO for
 * aggregation results; both fields stay null until their setters are called.
 */
package com.calvatro.search.whale.api.model.ad;

import com.calvatro.search.whale.api.norm.AggregationsPO;
import com.calvatro.search.whale.api.norm.BaseSearchResponse;

import java.util.List;

public class ADProfileSearchResponse extends BaseSearchResponse {
	private List<Long> adProfileIdList;
	private AggregationsPO aggregations;

	public List<Long> getAdProfileIdList() {
		return adProfileIdList;
	}

	public void setAdProfileIdList(List<Long> adProfileIdList) {
		this.adProfileIdList = adProfileIdList;
	}

	public AggregationsPO getAggregations() {
		return aggregations;
	}

	public void setAggregations(AggregationsPO aggregations) {
		this.aggregations = aggregations;
	}

}
