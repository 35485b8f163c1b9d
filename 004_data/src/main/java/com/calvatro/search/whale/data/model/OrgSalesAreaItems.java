/*
 * Ties a sales area id to one province, city and county code triple in a serializable bean with
 * pass-through getters and setters.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class OrgSalesAreaItems implements Serializable {

    private Long saleAreaId;
    /**
     * The codes are plain strings with no check that the city lies in the province or the county
     * in the city, and any of them may be null.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    public Long getSaleAreaId() {
        return saleAreaId;
    }

    public void setSaleAreaId(Long saleAreaId) {
        this.saleAreaId = saleAreaId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }
}
