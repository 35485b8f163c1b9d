package com.calvatro.search.backend.model.rank;

import java.io.Serializable;

/**
 * One value of an ordering rule, kept as JSON in the relation's rank_config: the feature key, a
 * from/to range, an extra value and the score given.
 */
public class RangeRankRule implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private Double from;
    private Double to;
    private String ext;
    private Double score;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getFrom() {
        return from;
    }

    public void setFrom(Double from) {
        this.from = from;
    }

    public Double getTo() {
        return to;
    }

    public void setTo(Double to) {
        this.to = to;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}
