/*
 * Per-request record of a search call: user, company, keyword, filters, paging, timing, hit count
 * and client device data. getData turns the current field values into one text of at most 1000
 * characters. Most string fields start as "". Several setters ignore null and cut input to a fixed
 * length, while the rest store whatever they receive, null included.
 */
package com.calvatro.search.backend.model;

import java.util.Date;

public class RequestContext {
    /**
     * Empty-string defaults make getData print '' rather than 'null' for fields that were never
     * set.
     */
    private String userId = "";
    private int companyId;
    private String keyword = "";
    private String categoryIds = "";
    private String brandIds = "";
    private Date requestTime;
    private int costTime;
    private String date = "";
    private int requestType;
    private String merchantId = "";
    /**
     * Holds only the last text built by getData or given to setData; getData overwrites it on
     * every call.
     */
    private String data;
    private int hitCount;
    private String poolName = "";
    private String IP = "";
    private String attrValueIds = "";
    private String coverProvinceIds = "";
    private String priceRange = "";
    /**
     * Paging defaults of page 1 with 20 per page apply when the caller sets neither.
     */
    private int pageNum = 1;
    private int pageCount = 20;
    private String navCategoryIds="";
    private String point="";
    private String merchantCategoryIds="";
    private String sugInput = "";
    private int sugType;
    private String model = "";
    private String os = "";
    private String deviceId = "";
    private String appVersion = "";
    private String browserVersion = "";


    public String getUserId() {
        return userId;
    }

    /**
     * A null argument keeps the current value; longer input keeps its first 20 characters, so a
     * 25-character id loses its last 5.
     */
    public void setUserId(String userId) {
        if(userId == null){
            return;
        }
        this.userId = userId.length() > 20 ? userId.substring(0, 20) : userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        if(keyword == null){
            return;
        }
        // Capped at 255 characters; a 300-character keyword is stored as its first 255.
        this.keyword = keyword.length() > 255 ? keyword.substring(0, 255) : keyword;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        if(categoryIds == null){
            return;
        }
        // Same null skip and 255-character cap as the keyword.
        this.categoryIds = categoryIds.length() > 255 ? categoryIds.substring(0, 255) : categoryIds;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        if(brandIds == null){
            return;
        }
        // Same null skip and 255-character cap as categoryIds.
        this.brandIds = brandIds.length() > 255 ? brandIds.substring(0, 255) : brandIds;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        if(date == null){
            return;
        }
        // The date is kept as text, with a null skip and a 20-character cap like userId.
        this.date = date.length() > 20 ? date.substring(0, 20) : date;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        if(merchantId == null){
            return;
        }
        // A null argument keeps the current value; anything over 30 characters is cut to 30.
        this.merchantId = merchantId.length() > 30 ? merchantId.substring(0, 30) : merchantId;
    }

    public String getData() {
        // Rebuilt from the current fields on each call, replacing any value given to setData.
        // Three full 255-character values (keyword, categoryIds and brandIds) already make 765
        // characters, so with long input the later fields can be lost to the cap below.
        data = "RequestDb{"
                + "companyId:" + companyId
                + ", userId:\'" + userId + "\'"
                + ", keyword:\'" + keyword + "\'"
                + ", categoryIds:\'" + categoryIds + "\'"
                + ", brandIds:\'" + brandIds + "\'"
                + ", requestTime:" + requestTime
                + ", costTime:" + costTime
                + ", date:\'" + date + "\'"
                + ", requestType:" + requestType
                + ", merchantId:\'" + merchantId + "\'"
                + ", hitCount:" + hitCount
                + ", attrValueIds:\'" + attrValueIds + "\'"
                + ", coverProvinceIds:\'" + coverProvinceIds + "\'"
                + ", priceRange:\'" + priceRange + "\'"
                + ", pageNum:" + pageNum
                + ", pageCount:" + pageCount
                + ", navCategoryIds:\'"+navCategoryIds + "\'"
                + ", point:\'"+point + "\'"
                + ", poolName:\'"+poolName + "\'"
                + ", IP:\'"+IP + "\'"
                + ", merchantCategoryIds:\'" + merchantCategoryIds + "\'"
                + ", sugInput:\'" + sugInput + "\'"
                + ", sugType:" + sugType
                + ", model:\'" + model + "\'"
                + ", os:\'" + os + "\'"
                + ", deviceId:\'" + deviceId + "\'"
                + ", appVersion:\'" + appVersion + "\'"
                + ", browserVersion:\'" + browserVersion + "\'"
                + "}";
        // The 1000-character cap applies only to the returned text; the data field keeps the full
        // string.
        return data.length()>1000?data.substring(0, 1000):data;
    }

    public void setData(String data) {
        // The stored value is replaced by the next getData call, so it never reaches getData's
        // result.
        this.data = data;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        if(poolName == null){
            return;
        }
        // A null argument keeps the current value; input over 100 characters keeps its first 100.
        this.poolName = poolName.length() > 100 ? poolName.substring(0, 100) : poolName;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        if(IP == null){
            return;
        }
        // Same null skip and 100-character cap as poolName.
        this.IP = IP.length() > 100 ? IP.substring(0, 100) : IP;
    }

    public String getAttrValueIds() {
        return attrValueIds;
    }

    public void setAttrValueIds(String attrValueIds) {
        // Unlike the setters above, this one and the remaining string setters have no null check
        // and no cap; a null is stored and then printed as null by getData.
        this.attrValueIds = attrValueIds;
    }

    public String getCoverProvinceIds() {
        return coverProvinceIds;
    }

    public void setCoverProvinceIds(String coverProvinceIds) {
        this.coverProvinceIds = coverProvinceIds;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        // Stored without a range check, so zero or a negative page number is kept as given.
        this.pageNum = pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        // No range check here either; the default of 20 is replaced by any value, including zero.
        this.pageCount = pageCount;
    }

    public String getNavCategoryIds() {
        return navCategoryIds;
    }

    public void setNavCategoryIds(String navCategoryIds) {
        this.navCategoryIds = navCategoryIds;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getMerchantCategoryIds() {
        return merchantCategoryIds;
    }

    public void setMerchantCategoryIds(String merchantCategoryIds) {
        this.merchantCategoryIds = merchantCategoryIds;
    }
    public String getSugInput() {
        return sugInput;
    }

    public void setSugInput(String sugInput) {
        this.sugInput = sugInput;
    }

    public int getSugType() {
        return sugType;
    }

    public void setSugType(int sugType) {
        this.sugType = sugType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }
}
