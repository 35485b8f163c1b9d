/*
 * Serializable carrier tying a promotion ID to two status strings, one for a down price and one
 * for a balance price. The strings are stored as given; this class neither checks nor interprets
 * their values.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

public class DownBalancePriceDTO implements Serializable {

    private static final long serialVersionUID = 5763845110383667118L;

    private Long promotionId;

    private String downPriceStatus;

    private String balancePriceStatus;

    /**
     * Leaves all three fields null; callers that use it must set each field through its setter.
     */
    public DownBalancePriceDTO() {
    }

    /**
     * Stores the arguments as they are, with no null or format checks, so a null here stays null.
     */
    public DownBalancePriceDTO(Long promotionId, String downPriceStatus, String balancePriceStatus) {
        this.promotionId = promotionId;
        this.downPriceStatus = downPriceStatus;
        this.balancePriceStatus = balancePriceStatus;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public String getDownPriceStatus() {
        return downPriceStatus;
    }

    public void setDownPriceStatus(String downPriceStatus) {
        this.downPriceStatus = downPriceStatus;
    }

    public String getBalancePriceStatus() {
        return balancePriceStatus;
    }

    public void setBalancePriceStatus(String balancePriceStatus) {
        this.balancePriceStatus = balancePriceStatus;
    }
}
