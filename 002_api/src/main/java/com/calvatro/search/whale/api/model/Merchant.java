package com.calvatro.search.whale.api.model;

import com.calvatro.search.whale.api.model.geo.Point;
import java.io.Serializable;

/**
 * 商家/门店
 */
public class Merchant implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long parentMerchantId;
    private String merchantName;
    private Point point;
    private Double distance;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getParentMerchantId() {
        return parentMerchantId;
    }

    public void setParentMerchantId(Long parentMerchantId) {
        this.parentMerchantId = parentMerchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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
}
