/*
 * Response for area suggestions, holding a list of AreaResult entries and two cost values, with
 * the totalHit count inherited from BaseResponse.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaSuggestResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list rather than null, so readers can iterate it when nothing was set;
     * calling the setter with null replaces it.
     */
    private List<AreaResult> areaResult = new ArrayList<>();
    private long cost;
    private long mapCost;

    public List<AreaResult> getAreaResult() {
        return areaResult;
    }

    public void setAreaResult(List<AreaResult> areaResult) {
        this.areaResult = areaResult;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public long getMapCost() {
        return mapCost;
    }

    public void setMapCost(long mapCost) {
        this.mapCost = mapCost;
    }



}
