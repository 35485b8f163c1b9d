package com.calvatro.search.whale.data.model.geo;

import java.io.Serializable;

public class MerchantStoreCalendarItem implements Serializable {

    private Long storeId;
    private String startTime;
    private String endTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
