package com.calvatro.search.whale.data.model;

/**
 * Product type codes as stored in typeOfProduct; the virtual (series parent) product is 1, as the
 * ordinal of TypeOfProduct.VIRTUAL.
 */
public enum ProductType {
    VIRTUAL_CODE(1);

    private final Integer code;

    ProductType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
