/*
 * Gathers what is known about one store into a single mutable record: identity and ownership ids,
 * descriptive strings, several string fields whose names end in _search, business times, sales
 * amounts over several periods, traffic and order counters, rating and return figures, and four
 * sets of label codes. Every value goes in through its own setter with no cross-field checks, so
 * totals, rates and counts are not kept consistent with one another here. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing a member breaks
 * reading back instances serialized before the change.
 */
package com.calvatro.search.whale.data.model.geo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A store as the geo index processors build it up; the label sets start empty.
 */
public class O2OStore implements Serializable {

    /**
     * Ids are Long wrappers, null until set; compare them with equals, because == on two Long
     * objects compares references and only holds reliably for small cached values.
     */
    private Long id;
    /**
     * The field keeps its underscore name, and its accessors are getCompany_id and setCompany_id,
     * so bean-style tools see the property as company_id rather than companyId.
     */
    private Long company_id;
    private Long belongMerchantId;
    /**
     * isStore is an Integer code, not a boolean; its allowed values are not defined here, and it
     * reads null until set.
     */
    private Integer isStore;
    private String name;
    private String storeType;
    private String storeOnlineType;
    /**
     * channelCodesSearch and areaCodes are held as single strings; this class neither splits nor
     * validates them, so their format is fixed by whoever sets them.
     */
    private String channelCodesSearch;
    private String areaCodes;
    /**
     * Null until set, unlike the label sets below, so callers must check it before iterating; the
     * setter stores the caller's list reference, so later changes to that list show through here.
     */
    private List<BusinessTime> businessTimes;
    /**
     * The fields ending in _search are plain strings stored as given; their format is defined by
     * the code that sets them, not here.
     */
    private String brandId_search;
    private String categoryId_search;
    private String promotionId_search;
    private String promotionType_search;
    private String backPromotionType_search;
    private String combine_label_id_search;
    private String manual_label_id_search;
    /**
     * BigDecimal keeps exact decimal values; compare these with compareTo, since equals also
     * compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal businessArea;
    private BigDecimal conversionsRates;
    private BigDecimal salesAmount;
    /**
     * The period sales amounts are independent fields; nothing here derives one from another or
     * checks that weekSalesAmount is at least yesterdaySalesAmount.
     */
    private BigDecimal yesterdaySalesAmount;
    private BigDecimal weekSalesAmount;
    private BigDecimal monthSalesAmount;
    private BigDecimal seasonSalesAmount;
    private BigDecimal halfYearSalesAmount;
    private BigDecimal yearSalesAmount;
    /**
     * staffNums is an Integer while the other counters are Long; unboxing any of them while null
     * throws NullPointerException.
     */
    private Integer staffNums;
    private Long salesOrderNum;
    private Long payUserNum;
    /**
     * pv and uv are Long values held as given; this class enforces no relation between them.
     */
    private Long pv;
    private Long uv;
    private Long addCartNum;
    private Long favoriteSkuNum;
    private Long ratingCount;
    private Long positiveCount;
    /**
     * positiveRate is a Double while returnRate and the other rates are BigDecimal, so combining
     * them needs an explicit conversion such as BigDecimal.valueOf(positiveRate). It is stored as
     * set and not computed from positiveCount and ratingCount: with ratingCount 10 and
     * positiveCount 8 it still reads whatever setPositiveRate last gave it.
     */
    private Double positiveRate;
    private Long returnOrderNum;
    private BigDecimal returnOrderAmount;
    private BigDecimal returnRate;
    private BigDecimal promotionProductConversionRate;
    /**
     * The four label sets start as empty HashSets, so callers can add codes at once without a null
     * check; a HashSet drops duplicates and keeps no order, so adding one code twice leaves a
     * single entry.
     */
    private Set<String> factLabelCodes = new HashSet<>();
    private Set<String> modelLabelCodes = new HashSet<>();
    private Set<String> predictLabelCodes = new HashSet<>();
    private Set<String> manualLabelCodes = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getBelongMerchantId() {
        return belongMerchantId;
    }

    public void setBelongMerchantId(Long belongMerchantId) {
        this.belongMerchantId = belongMerchantId;
    }

    public Integer getIsStore() {
        return isStore;
    }

    public void setIsStore(Integer isStore) {
        this.isStore = isStore;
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

    public String getChannelCodesSearch() {
        return channelCodesSearch;
    }

    public void setChannelCodesSearch(String channelCodesSearch) {
        this.channelCodesSearch = channelCodesSearch;
    }

    public String getAreaCodes() {
        return areaCodes;
    }

    public void setAreaCodes(String areaCodes) {
        this.areaCodes = areaCodes;
    }

    public List<BusinessTime> getBusinessTimes() {
        return businessTimes;
    }

    public void setBusinessTimes(List<BusinessTime> businessTimes) {
        this.businessTimes = businessTimes;
    }

    public String getBrandId_search() {
        return brandId_search;
    }

    public void setBrandId_search(String brandId_search) {
        this.brandId_search = brandId_search;
    }

    public String getCategoryId_search() {
        return categoryId_search;
    }

    public void setCategoryId_search(String categoryId_search) {
        this.categoryId_search = categoryId_search;
    }

    public String getPromotionId_search() {
        return promotionId_search;
    }

    public void setPromotionId_search(String promotionId_search) {
        this.promotionId_search = promotionId_search;
    }

    public String getPromotionType_search() {
        return promotionType_search;
    }

    public void setPromotionType_search(String promotionType_search) {
        this.promotionType_search = promotionType_search;
    }

    public String getBackPromotionType_search() {
        return backPromotionType_search;
    }

    public void setBackPromotionType_search(String backPromotionType_search) {
        this.backPromotionType_search = backPromotionType_search;
    }

    public String getCombine_label_id_search() {
        return combine_label_id_search;
    }

    public void setCombine_label_id_search(String combine_label_id_search) {
        this.combine_label_id_search = combine_label_id_search;
    }

    public String getManual_label_id_search() {
        return manual_label_id_search;
    }

    public void setManual_label_id_search(String manual_label_id_search) {
        this.manual_label_id_search = manual_label_id_search;
    }

    public BigDecimal getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(BigDecimal businessArea) {
        this.businessArea = businessArea;
    }

    public BigDecimal getConversionsRates() {
        return conversionsRates;
    }

    public void setConversionsRates(BigDecimal conversionsRates) {
        this.conversionsRates = conversionsRates;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    public BigDecimal getYesterdaySalesAmount() {
        return yesterdaySalesAmount;
    }

    public void setYesterdaySalesAmount(BigDecimal yesterdaySalesAmount) {
        this.yesterdaySalesAmount = yesterdaySalesAmount;
    }

    public BigDecimal getWeekSalesAmount() {
        return weekSalesAmount;
    }

    public void setWeekSalesAmount(BigDecimal weekSalesAmount) {
        this.weekSalesAmount = weekSalesAmount;
    }

    public BigDecimal getMonthSalesAmount() {
        return monthSalesAmount;
    }

    public void setMonthSalesAmount(BigDecimal monthSalesAmount) {
        this.monthSalesAmount = monthSalesAmount;
    }

    public BigDecimal getSeasonSalesAmount() {
        return seasonSalesAmount;
    }

    public void setSeasonSalesAmount(BigDecimal seasonSalesAmount) {
        this.seasonSalesAmount = seasonSalesAmount;
    }

    public BigDecimal getHalfYearSalesAmount() {
        return halfYearSalesAmount;
    }

    public void setHalfYearSalesAmount(BigDecimal halfYearSalesAmount) {
        this.halfYearSalesAmount = halfYearSalesAmount;
    }

    public BigDecimal getYearSalesAmount() {
        return yearSalesAmount;
    }

    public void setYearSalesAmount(BigDecimal yearSalesAmount) {
        this.yearSalesAmount = yearSalesAmount;
    }

    public Integer getStaffNums() {
        return staffNums;
    }

    public void setStaffNums(Integer staffNums) {
        this.staffNums = staffNums;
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

    public void setPromotionProductConversionRate(BigDecimal promotionProductConversionRate) {
        this.promotionProductConversionRate = promotionProductConversionRate;
    }

    /**
     * Returns the live set, not a copy, so adding to the result changes this store's labels.
     */
    public Set<String> getFactLabelCodes() {
        return factLabelCodes;
    }

    /**
     * Replaces the whole set reference; the old contents are dropped, and passing null brings back
     * the null checks the initializer avoids.
     */
    public void setFactLabelCodes(Set<String> factLabelCodes) {
        this.factLabelCodes = factLabelCodes;
    }

    public Set<String> getModelLabelCodes() {
        return modelLabelCodes;
    }

    public void setModelLabelCodes(Set<String> modelLabelCodes) {
        this.modelLabelCodes = modelLabelCodes;
    }

    public Set<String> getPredictLabelCodes() {
        return predictLabelCodes;
    }

    public void setPredictLabelCodes(Set<String> predictLabelCodes) {
        this.predictLabelCodes = predictLabelCodes;
    }

    public Set<String> getManualLabelCodes() {
        return manualLabelCodes;
    }

    public void setManualLabelCodes(Set<String> manualLabelCodes) {
        this.manualLabelCodes = manualLabelCodes;
    }
}
