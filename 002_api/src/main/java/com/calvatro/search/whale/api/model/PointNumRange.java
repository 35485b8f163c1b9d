package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 积分范围
 */
public class PointNumRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long minPoint;
    private Long maxPoint;

    public Long getMinPoint() {
        return minPoint;
    }

    public void setMinPoint(Long minPoint) {
        this.minPoint = minPoint;
    }

    public Long getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(Long maxPoint) {
        this.maxPoint = maxPoint;
    }
}
