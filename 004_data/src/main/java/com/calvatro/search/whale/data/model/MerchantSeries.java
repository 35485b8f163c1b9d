package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantSeries implements Serializable {

    private Long seriesId;
    private Long mpId;

    public Long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
