/*
 * Serializable product index document with only a serial version declared.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 商品索引文档
 */
public class MerchantProductSearch implements Serializable {

    private static final long serialVersionUID = 1L;
}
