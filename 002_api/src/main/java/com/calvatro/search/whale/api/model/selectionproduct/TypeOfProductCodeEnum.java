/*
 * Fixed integer code for each product type: VIRTUAL is 2 and SUBPRODUCT is 4, and getCode returns
 * it.
 */
package com.calvatro.search.whale.api.model.selectionproduct;

/**
 * 商品类型编码（type_of_product）
 */
public enum TypeOfProductCodeEnum {
    VIRTUAL(2),
    SUBPRODUCT(4);

    private Integer code;

    TypeOfProductCodeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
