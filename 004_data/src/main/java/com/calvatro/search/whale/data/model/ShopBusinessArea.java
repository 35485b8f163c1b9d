/*
 * Ties a merchant and a shop to an area code and an area type. The fields use snake_case names and
 * primitive long, so the accessors are named getMerchant_id and the like, and unset values read as
 * 0.
 */
package com.calvatro.search.whale.data.model;

public class ShopBusinessArea {
    private long merchant_id;
    private long shop_id;
    private long area_code;
    private long area_type;

    public long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(long merchant_id) {
        this.merchant_id = merchant_id;
    }

    public long getShop_id() {
        return shop_id;
    }

    public void setShop_id(long shop_id) {
        this.shop_id = shop_id;
    }

    public long getArea_code() {
        return area_code;
    }

    public void setArea_code(long area_code) {
        this.area_code = area_code;
    }

    public long getArea_type() {
        return area_type;
    }

    public void setArea_type(long area_type) {
        this.area_type = area_type;
    }
}
