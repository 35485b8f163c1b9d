package com.calvatro.basics.promotion.model.dto.input;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stand-in for the promotion system's request item: one merchant product in a store and channel.
 */
public class MPPromotionInputDTO implements Serializable {

    private Long mpId;
    private String channelCode;
    private String channelMode;
    private Long storeMerchantId;
    private Integer num;
    private BigDecimal price;

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public void setStoreMerchantId(Long storeMerchantId) {
        this.storeMerchantId = storeMerchantId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
