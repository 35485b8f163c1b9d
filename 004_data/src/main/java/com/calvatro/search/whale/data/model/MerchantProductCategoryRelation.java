/*
 * Maps a merchant product to a navigation category ID and a backend category ID. The fields are
 * primitive long, so an unset ID reads as 0 and passing a null Long to a setter throws
 * NullPointerException on unboxing.
 */
package com.calvatro.search.whale.data.model;

public class MerchantProductCategoryRelation {
    private long mpId;
    private long naviCategoryId;
    private long backendCategoryId;

    public long getMpId() {
        return mpId;
    }

    public void setMpId(long mpId) {
        this.mpId = mpId;
    }

    public long getNaviCategoryId() {
        return naviCategoryId;
    }

    public void setNaviCategoryId(long naviCategoryId) {
        this.naviCategoryId = naviCategoryId;
    }

    public long getBackendCategoryId() {
        return backendCategoryId;
    }

    public void setBackendCategoryId(long backendCategoryId) {
        this.backendCategoryId = backendCategoryId;
    }
}
