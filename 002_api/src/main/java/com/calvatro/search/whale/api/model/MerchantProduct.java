/*
 * Serializable product type; it holds nothing but its serial version.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 商品
 */
public class MerchantProduct implements Serializable {

    private static final long serialVersionUID = 1L;
}
