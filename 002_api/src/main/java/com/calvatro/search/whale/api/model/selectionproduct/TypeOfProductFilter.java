/*
 * Serializable filter by product type, declaring only a serial version.
 */
package com.calvatro.search.whale.api.model.selectionproduct;

import java.io.Serializable;

/**
 * 按商品类型过滤
 */
public class TypeOfProductFilter implements Serializable {

    private static final long serialVersionUID = 1L;
}
