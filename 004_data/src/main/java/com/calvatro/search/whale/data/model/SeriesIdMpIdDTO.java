/*
 * Links a series ID to a merchant product ID, so a series with several products is carried as
 * several instances. Both fields are boxed Longs that start null.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class SeriesIdMpIdDTO implements Serializable {

    private Long seriesId;

    private Long merchantProductId;

    public Long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }
}
