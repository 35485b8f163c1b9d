/*
 * Serializable O2O store search request; it declares only a serial version.
 */
package com.calvatro.search.whale.api.model.o2o;

import java.io.Serializable;

/**
 * O2O 门店搜索请求
 */
public class O2OShopSearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
