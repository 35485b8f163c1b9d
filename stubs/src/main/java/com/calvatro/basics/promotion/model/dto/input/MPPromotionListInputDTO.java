package com.calvatro.basics.promotion.model.dto.input;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the promotion system's request: the merchant products asking for their promotions.
 */
public class MPPromotionListInputDTO implements Serializable {

    private List<MPPromotionInputDTO> mpPromotionListInput;

    public void setMpPromotionListInput(List<MPPromotionInputDTO> mpPromotionListInput) {
        this.mpPromotionListInput = mpPromotionListInput;
    }
}
