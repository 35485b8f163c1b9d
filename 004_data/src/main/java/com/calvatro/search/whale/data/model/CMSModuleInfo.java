/*
 * Holds one record pairing cmsModuleId with a company id and a channel code. It is a serializable
 * bean whose setters store each value without validation.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class CMSModuleInfo implements Serializable {

    private Long id;
    /**
     * Kept as a Long here, while MerchantProductSearch stores cmsModuleId as a String, so copying
     * between them needs an explicit conversion.
     */
    private Long cmsModuleId;
    private Long companyId;
    private String channelCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCmsModuleId() {
        return cmsModuleId;
    }

    public void setCmsModuleId(Long cmsModuleId) {
        this.cmsModuleId = cmsModuleId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
