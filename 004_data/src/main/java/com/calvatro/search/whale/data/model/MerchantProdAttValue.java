package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProdAttValue implements Serializable {

    private Long mpId;
    private Long attValueId;
    private String value;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getAttValueId() {
        return attValueId;
    }

    public void setAttValueId(Long attValueId) {
        this.attValueId = attValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
