/*
 * Links a season id and a category id to a Double weight. The weight is a wrapper with no default,
 * so it reads null, not 0.0, until setWeight runs.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class SeasonCategoryWeight implements Serializable {

    private Long seasonId;
    private Long categoryId;
    private Double weight;

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
