/*
 * These codes (STORE_MP 2, MERCHANT_MP 3, PLATFORM_MP 4) differ from those of DataTypeEnum's
 * same-named constants.
 */
package com.calvatro.search.whale.api.model;

public enum PriceLevelEnum {
	STORE_MP(2),
	MERCHANT_MP(3),
	PLATFORM_MP(4);

	private Integer code;

	PriceLevelEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
