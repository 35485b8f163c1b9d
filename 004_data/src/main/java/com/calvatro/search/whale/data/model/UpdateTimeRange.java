package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.util.Date;

public class UpdateTimeRange implements Serializable {

    private Date startTime;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
