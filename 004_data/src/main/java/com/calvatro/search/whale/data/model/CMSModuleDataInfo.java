/*
 * Extends the module and sort pair with a merchant product ID and a channel code, so one instance
 * links one product to one CMS module within a channel. All fields are boxed or String and start
 * null.
 */
package com.calvatro.search.whale.data.model;

public class CMSModuleDataInfo {

    // field: cms_module_id
    private Long cmsModuleId;

    // field: merchant_product_id
    private Long mpId;

    // field: sort_value
    private Integer sortValue;

    // 渠道编码
    private String channelCode;

    public Long getCmsModuleId() {
        return cmsModuleId;
    }

    public void setCmsModuleId(Long cmsModuleId) {
        this.cmsModuleId = cmsModuleId;
    }

    /**
     * The mpId property carries the merchant_product_id column, so unlike the other fields its
     * name does not follow its column name.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
