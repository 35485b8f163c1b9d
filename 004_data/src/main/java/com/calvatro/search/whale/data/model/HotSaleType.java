/*
 * Two hot-sale kinds, company-wide and per-merchant, each carrying an Integer code, 0 and 1, that
 * getCode returns.
 */
package com.calvatro.search.whale.data.model;

public enum  HotSaleType {

    /**
     * 公司热卖类型
     */
    COMPANY_HOT(0),

    /**
     * 店铺热卖类型
     */
    MERCHANT_HOT(1);

    HotSaleType(Integer code){
        this.code = code;
    }

    private Integer code;

    public Integer getCode(){
        return this.code;
    }
}
