/*
 * Pairs a userId with two Double amounts, unlike the BigDecimal amounts of UserAccountInfo. A
 * Double stores 0.1 inexactly, so adding 0.1 and 0.2 gives 0.30000000000000004.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

public class UserFinanceInfo implements Serializable {

    private Long userId;
    private Double balanceAmount;
    private Double frozenAmount;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Double getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(Double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
