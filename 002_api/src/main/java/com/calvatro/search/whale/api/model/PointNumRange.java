/*
 * Serializable points range type that declares just its serial version.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 积分范围
 */
public class PointNumRange implements Serializable {

    private static final long serialVersionUID = 1L;
}
