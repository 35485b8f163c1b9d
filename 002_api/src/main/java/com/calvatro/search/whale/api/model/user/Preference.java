/*
 * Serializable category or brand preference with just a serial version.
 */
package com.calvatro.search.whale.api.model.user;

import java.io.Serializable;

/**
 * 偏好（类目或品牌）
 */
public class Preference implements Serializable {

    private static final long serialVersionUID = 1L;
}
