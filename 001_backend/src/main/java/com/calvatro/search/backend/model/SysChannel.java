/*
 * Carries a channel's code and display name: rank groups send the code, and lists show the name,
 * as the rankGroups test checks.
 */
package com.calvatro.search.backend.model;

import java.io.Serializable;

/**
 * A sales channel of a company.
 */
public class SysChannel implements Serializable {

    /**
     * Fixed serial version for the Serializable form.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
