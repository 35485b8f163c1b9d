package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

/**
 * 请求端信息
 */
public class ClientRequestInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ip;
    private String userAgent;
    private String platform;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
