package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PointsMallProductPrice implements Serializable {

    private Long pointsMallProductId;
    private Long pointsRuleId;
    private Long mpId;
    private Integer point;
    private BigDecimal amount;

    public Long getPointsMallProductId() {
        return pointsMallProductId;
    }

    public void setPointsMallProductId(Long pointsMallProductId) {
        this.pointsMallProductId = pointsMallProductId;
    }

    public Long getPointsRuleId() {
        return pointsRuleId;
    }

    public void setPointsRuleId(Long pointsRuleId) {
        this.pointsRuleId = pointsRuleId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
