/*
 * Enumerates three store calendar kinds, each carrying a fixed integer code from 1 to 3 that
 * getCode returns.
 */
package com.calvatro.search.whale.data.model.geo;

public enum MerchantStoreCalendarType {
    CUSTOM(1),
    ALL_DAY(2),
    RETIREE(3);

    private Integer code;

    MerchantStoreCalendarType(Integer code){
        this.code = code;
    }

    public Integer getCode(){
        return this.code;
    }
}
