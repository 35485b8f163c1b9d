package com.calvatro.soa.common.dto;

/**
 * Stand-in for the maker's SOA client profile: what a client names and how long it waits.
 */
public class ClientProfile {

    private String domainName;
    private String serviceAppName;
    private String clientAppName;
    private String serviceName;
    private String serviceVersion;
    private Long timeout;
    private Long readTimeout;

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setServiceAppName(String serviceAppName) {
        this.serviceAppName = serviceAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public Long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(Long readTimeout) {
        this.readTimeout = readTimeout;
    }
}
