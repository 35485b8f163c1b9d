/*
 * Collects one organization's ids, store attributes, linked brand, category and promotion ids, and
 * a set of sales, cart, favorite, rating and return figures in a serializable bean. Each field has
 * a plain getter and setter that pass the value through unchanged, so every field starts null and
 * no figure is ever derived from another inside this class. Callers fill it field by field and
 * read it back the same way, and nothing enforces an order of calls or any consistency between the
 * counts and the rates.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrgInfo implements Serializable {

    /**
     * All fields use wrapper types, so an unset field reads as null, and unboxing such a getter
     * result into a primitive throws NullPointerException.
     */
    private Long id;
    private Long merchantId;
    private Long companyId;
    private String name;
    private String storeType;
    private String storeOnlineType;
    private Integer status;
    /**
     * BigDecimal keeps the exact decimal value; its equals also compares scale, so 12.5 and 12.50
     * are unequal under equals but equal under compareTo.
     */
    private BigDecimal businessArea;
    private Integer staffNums;
    private Long brandId;
    private Long categoryId;
    private Long promotionId;
    private Integer frontPromotionType;
    /**
     * The amount and the order and user counts below are stored independently; no figure is summed
     * or checked against another here.
     */
    private BigDecimal salesAmount;
    private Long salesOrderNum;
    private Long payUserNum;
    private Long pv;
    private Long uv;
    private Long addCartNum;
    private Long favoriteSkuNum;
    /**
     * positiveRate is not computed from these counts: setting ratingCount to 10 and positiveCount
     * to 8 leaves positiveRate null until setPositiveRate is called, so the caller keeps the three
     * consistent.
     */
    private Long ratingCount;
    private Long positiveCount;
    /**
     * Unlike the BigDecimal rates below, this is a binary floating-point Double, so a value such
     * as 0.1 is held only approximately.
     */
    private Double positiveRate;
    private Long returnOrderNum;
    private BigDecimal returnOrderAmount;
    /**
     * Like positiveRate, this is not derived here from the return or order figures; whatever the
     * caller sets is returned as is.
     */
    private BigDecimal returnRate;
    /**
     * A stored BigDecimal keeps its scale, so a rate set as 0.250 is read back with three decimal
     * places.
     */
    private BigDecimal promotionProductConversionRate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreOnlineType() {
        return storeOnlineType;
    }

    public void setStoreOnlineType(String storeOnlineType) {
        this.storeOnlineType = storeOnlineType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public BigDecimal getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(BigDecimal businessArea) {
        this.businessArea = businessArea;
    }

    public Integer getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(Integer staffNums) {
        this.staffNums = staffNums;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public Long getSalesOrderNum() {
        return salesOrderNum;
    }

    public void setSalesOrderNum(Long salesOrderNum) {
        this.salesOrderNum = salesOrderNum;
    }

    public Long getPayUserNum() {
        return payUserNum;
    }

    public void setPayUserNum(Long payUserNum) {
        this.payUserNum = payUserNum;
    }

    public Long getPv() {
        return pv;
    }

    public void setPv(Long pv) {
        this.pv = pv;
    }

    public Long getUv() {
        return uv;
    }

    public void setUv(Long uv) {
        this.uv = uv;
    }

    public Long getAddCartNum() {
        return addCartNum;
    }

    public void setAddCartNum(Long addCartNum) {
        this.addCartNum = addCartNum;
    }

    public Long getFavoriteSkuNum() {
        return favoriteSkuNum;
    }

    public void setFavoriteSkuNum(Long favoriteSkuNum) {
        this.favoriteSkuNum = favoriteSkuNum;
    }

    public Long getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Long getPositiveCount() {
        return positiveCount;
    }

    public void setPositiveCount(Long positiveCount) {
        this.positiveCount = positiveCount;
    }

    public Double getPositiveRate() {
        return positiveRate;
    }

    /**
     * Any Double is accepted, including null, NaN or values outside any range, since no validation
     * is done.
     */
    public void setPositiveRate(Double positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Long getReturnOrderNum() {
        return returnOrderNum;
    }

    public void setReturnOrderNum(Long returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public BigDecimal getReturnOrderAmount() {
        return returnOrderAmount;
    }

    public void setReturnOrderAmount(BigDecimal returnOrderAmount) {
        this.returnOrderAmount = returnOrderAmount;
    }

    public BigDecimal getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(BigDecimal returnRate) {
        this.returnRate = returnRate;
    }

    public BigDecimal getPromotionProductConversionRate() {
        return promotionProductConversionRate;
    }

    /**
     * Stores the given reference with no range check, so a negative rate or null is kept as given.
     */
    public void setPromotionProductConversionRate(BigDecimal promotionProductConversionRate) {
        this.promotionProductConversionRate = promotionProductConversionRate;
    }
}
