/*
 * Pairs a userId and an Integer type with two BigDecimal amounts, stored and returned as given.
 * Nothing here relates the balance to the freeze amount or checks their sign. When amounts are
 * compared, compareTo treats 5.0 and 5.00 as equal while equals does not.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserAccountInfo implements Serializable {

    private Long userId;
    private Integer type;
    private BigDecimal amountBalance;
    private BigDecimal amountFreeze;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(BigDecimal amountBalance) {
        this.amountBalance = amountBalance;
    }

    public BigDecimal getAmountFreeze() {
        return amountFreeze;
    }

    public void setAmountFreeze(BigDecimal amountFreeze) {
        this.amountFreeze = amountFreeze;
    }
}
