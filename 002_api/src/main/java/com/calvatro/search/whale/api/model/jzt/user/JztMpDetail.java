/*
 * Holds one item's row of detail, name, standard, smallest dose unit, average price and sale
 * count, as a serializable holder. The fields have no access modifier, so other classes in this
 * package can read and write them without the accessors.
 */
package com.calvatro.search.whale.api.model.jzt.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class JztMpDetail implements Serializable {
    String medicalName;
    String medicalStandard;
    String smallDoseUnit;
    /**
     * BigDecimal keeps the average price exact, where a double would round decimal amounts.
     */
    BigDecimal avgPrice;
    Long saleNum;

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    public String getSmallDoseUnit() {
        return smallDoseUnit;
    }

    public void setSmallDoseUnit(String smallDoseUnit) {
        this.smallDoseUnit = smallDoseUnit;
    }

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(BigDecimal avgPrice) {
        this.avgPrice = avgPrice;
    }

    public Long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }
}
