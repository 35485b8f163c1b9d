package com.calvatro.search.whale.data.model.geo;

import java.io.Serializable;

public class OrgChannel implements Serializable {

    private Long orgId;
    private String channelCode;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
