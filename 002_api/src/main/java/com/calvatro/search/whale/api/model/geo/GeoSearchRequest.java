/*
 * Serializable request for stores near a coordinate, declaring only a serial version.
 */
package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;

/**
 * 按坐标查询附近门店
 */
public class GeoSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
