/*
 * Bundles the three administrative levels of a location, province, city and district or county,
 * each as its own AreaResult, into one serializable response. It is a plain holder with getters
 * and setters and no checks, so any level can be null when a caller leaves it unset.
 */
package com.calvatro.search.whale.api.model.geo;

import com.calvatro.search.whale.api.model.resp.AreaResult;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The Swagger labels are Chinese for province, city and district or county, matching the three
 * fields in that order.
 */
@ApiModel("省市区县Model")
public class GeoAreaResponse implements Serializable {
    @ApiModelProperty(value = "省", dataType = "AreaResult")
    private AreaResult province;
    @ApiModelProperty(value = "市", dataType = "AreaResult")
    private AreaResult city;
    @ApiModelProperty(value = "区县", dataType = "AreaResult")
    private AreaResult region;

    public AreaResult getProvince() {
        return province;
    }

    public void setProvince(AreaResult province) {
        this.province = province;
    }

    public AreaResult getCity() {
        return city;
    }

    public void setCity(AreaResult city) {
        this.city = city;
    }

    public AreaResult getRegion() {
        return region;
    }

    public void setRegion(AreaResult region) {
        this.region = region;
    }
}
