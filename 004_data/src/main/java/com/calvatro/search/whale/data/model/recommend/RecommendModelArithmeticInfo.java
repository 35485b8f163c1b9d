package com.calvatro.search.whale.data.model.recommend;

import java.io.Serializable;

public class RecommendModelArithmeticInfo implements Serializable {

    private Long id;
    private String arithmetic;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArithmetic() {
        return arithmetic;
    }

    public void setArithmetic(String arithmetic) {
        this.arithmetic = arithmetic;
    }
}
