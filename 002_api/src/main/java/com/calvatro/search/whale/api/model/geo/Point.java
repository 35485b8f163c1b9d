/*
 * Latitude and longitude pair compared by value, so two points with equal coordinates find the
 * same map entry. Either coordinate may be null.
 */
package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;
import java.util.Objects;

/**
 * 经纬度坐标；可作 Map 的键
 */
public class Point implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double lat;
    private Double lon;

    public Point() {
    }

    public Point(Double lat, Double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Equal when lat and lon both match by Double.equals, nulls included, so 0.0 and -0.0 differ
     * and NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Point)) {
            return false;
        }
        Point point = (Point) o;
        return Objects.equals(lat, point.lat) && Objects.equals(lon, point.lon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lat, lon);
    }
}
