package com.calvatro.basics.promotion.model.dto.output;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the promotion system's answer item: the promotions and promotion price of one
 * merchant product in a store and channel.
 */
public class MPPromotionOutputDTO implements Serializable {

    private Long mpId;
    private Long storeMerchantId;
    private String channelCode;
    private List<PromotionDTO> promotionList;
    private BigDecimal promPrice;

    public Long getMpId() {
        return mpId;
    }

    public Long getStoreMerchantId() {
        return storeMerchantId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public List<PromotionDTO> getPromotionList() {
        return promotionList;
    }

    public BigDecimal getPromPrice() {
        return promPrice;
    }
}
