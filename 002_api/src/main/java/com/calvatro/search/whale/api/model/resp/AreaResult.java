/*
 * Serializable area result type that declares only its serial version.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 地区
 */
public class AreaResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
