/*
 * Serializable price range type; only its serial version is declared.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 价格范围
 */
public class PriceRange implements Serializable {

    private static final long serialVersionUID = 1L;
}
