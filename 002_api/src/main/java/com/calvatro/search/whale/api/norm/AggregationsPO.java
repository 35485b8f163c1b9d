package com.calvatro.search.whale.api.norm;

import java.io.Serializable;
import java.util.Map;

/**
 * ES 返回的聚合结果，键为聚合名（如 statistics）
 */
public class AggregationsPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> statistics;

    public Map<String, Object> getStatistics() {
        return statistics;
    }

    public void setStatistics(Map<String, Object> statistics) {
        this.statistics = statistics;
    }
}
