/*
 * Row model for a delivery area: an organisation ID, a company ID and the POI text a store is
 * placed at. The two IDs are primitive longs, so an unset ID reads as 0 rather than null, while
 * poi stays null until set.
 */
package com.calvatro.search.whale.data.model.geo;

import java.util.HashMap;
import java.util.Map;

public class DeliveryArea {
    //机构Id
    private long orgInfoId;
    //卖场投放poi信息
    private String poi;
    //商铺Id
    private long companyId;

    /**
     * Each key maps to the identical field name; the map is public, static and filled once when
     * the class loads, so any caller sees the same shared instance.
     */
    public static final Map<String,String> resultMap = new HashMap<>();
    static {
        resultMap.put("orgInfoId","orgInfoId");
        resultMap.put("poi","poi");
        resultMap.put("companyId","companyId");
    }

    public long getOrgInfoId() {
        return orgInfoId;
    }

    public void setOrgInfoId(long orgInfoId) {
        this.orgInfoId = orgInfoId;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
}
