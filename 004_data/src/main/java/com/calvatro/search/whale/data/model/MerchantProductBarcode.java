/*
 * Links a merchant product ID to a barcode for one measurement unit, given as a plain String, with
 * a flag marking the default national standard code.
 */
package com.calvatro.search.whale.data.model;

public class MerchantProductBarcode {
    private Long merchantProductId;
    private String measurementUnit;
    private String barcode;
    //是否默认国标码；0不是，1是
    private Integer isStandard = 0;

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * The field starts at 0, meaning not the standard code per its comment, so this returns 0
     * rather than null until set; setIsStandard(null) can still make it null.
     */
    public Integer getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(Integer isStandard) {
        this.isStandard = isStandard;
    }
}
