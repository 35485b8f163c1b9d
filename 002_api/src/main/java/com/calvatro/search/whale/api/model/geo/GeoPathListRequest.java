/*
 * Wraps a list of GeoPathRequest items so that several path requests can travel as one
 * serializable request object.
 */
package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;
import java.util.List;

public class GeoPathListRequest implements Serializable {
    /**
     * Starts null, and the getter returns it as it is, with no empty-list default.
     */
    private List<GeoPathRequest> geoPathRequestList;

    public List<GeoPathRequest> getGeoPathRequestList() {
        return geoPathRequestList;
    }

    public void setGeoPathRequestList(List<GeoPathRequest> geoPathRequestList) {
        this.geoPathRequestList = geoPathRequestList;
    }
}
