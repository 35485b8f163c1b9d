package com.calvatro.search.whale.api.norm;

import java.io.Serializable;
import java.util.List;

/**
 * ES 返回的命中：总数、最高分与文档
 */
public class Hits<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long total;
    private Double max_score;
    private List<T> hits;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Double getMax_score() {
        return max_score;
    }

    public void setMax_score(Double max_score) {
        this.max_score = max_score;
    }

    public List<T> getHits() {
        return hits;
    }

    public void setHits(List<T> hits) {
        this.hits = hits;
    }
}
