/*
 * Describes a channel by three plain strings: a code, a name and a mode. The setters store values
 * as given, with no trimming, case change or null check.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class SysChannel implements Serializable {

    private String channelCode;
    private String channelName;
    private String channelMode;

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

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }
}
