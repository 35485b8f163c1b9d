package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;

/**
 * 按坐标查询附近门店
 */
public class GeoSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    private Point point;
    private Double distance;
    private Integer start;
    private Integer count;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
