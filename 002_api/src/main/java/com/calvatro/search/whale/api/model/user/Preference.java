package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 偏好（类目或品牌）及权重
 */
public class Preference implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Double weight;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
