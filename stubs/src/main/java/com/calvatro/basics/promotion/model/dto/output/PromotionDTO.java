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

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
