package com.calvatro.basics.promotion.model.dto.output;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the promotion system's promotion: its id, front type and time window.
 */
public class PromotionDTO implements Serializable {

    private Long promotionId;
    private Integer frontPromotionType;
    private Date startTime;
    private Date endTime;

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
