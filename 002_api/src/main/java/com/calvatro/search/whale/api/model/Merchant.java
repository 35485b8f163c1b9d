/*
 * Serializable merchant or store type carrying only a serial version UID.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 商家/门店
 */
public class Merchant implements Serializable {

    private static final long serialVersionUID = 1L;
}
