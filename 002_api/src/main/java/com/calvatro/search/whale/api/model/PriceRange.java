package com.calvatro.search.whale.api.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 价格范围
 */
public class PriceRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal minPrice;
    private BigDecimal maxPrice;

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }
}
