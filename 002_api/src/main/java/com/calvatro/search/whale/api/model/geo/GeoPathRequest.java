/*
 * Serializable request for a path between two points; serial version only.
 */
package com.calvatro.search.whale.api.model.geo;

import java.io.Serializable;

/**
 * 两点间路径
 */
public class GeoPathRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
