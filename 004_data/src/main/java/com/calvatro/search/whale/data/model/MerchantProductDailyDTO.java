/*
 * Holds counters and rates for one mpId, merchant, store and channel, plus a promotion id and
 * type, as a serializable bean. Counters are Long and rates are BigDecimal. Nothing here computes
 * a rate from the counters or checks that they agree. Most metric fields share names and types
 * with MerchantProductSearch, so their values can be copied one to one, but salesOrderNum has no
 * field of that name there.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantProductDailyDTO implements Serializable {

    private Long mpId;
    private Long merchantId;
    private Long storeId;
    private String channelCode;
    /**
     * Long here, while MerchantProductSearch keeps promotionId_search as a String, so copying
     * needs a conversion. String.valueOf on a null Long object yields the text null rather than a
     * null field.
     */
    private Long promotionId;
    private Integer promotionType;
    /**
     * Counters are Long, so totals above Integer.MAX_VALUE, 2147483647, still fit. An unset
     * counter is null, not 0, and adding it with + unboxes it and throws NullPointerException.
     */
    private Long pv;
    private Long uv;
    private Long addCartNum;
    private Long favoriteSkuNum;
    private Long salesOrderNum;
    private Long returnOrderNum;
    private BigDecimal returnOrderAmount;
    /**
     * Stored independently of returnOrderNum and salesOrderNum. Setting those counters never
     * updates this rate, so the two can disagree if only one of them is refreshed.
     */
    private BigDecimal returnRate;
    private BigDecimal conversionsRates;
    private BigDecimal promotionProductConversionRate;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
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

    public Long getSalesOrderNum() {
        return salesOrderNum;
    }

    public void setSalesOrderNum(Long salesOrderNum) {
        this.salesOrderNum = salesOrderNum;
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

    public BigDecimal getConversionsRates() {
        return conversionsRates;
    }

    public void setConversionsRates(BigDecimal conversionsRates) {
        this.conversionsRates = conversionsRates;
    }

    public BigDecimal getPromotionProductConversionRate() {
        return promotionProductConversionRate;
    }

    public void setPromotionProductConversionRate(BigDecimal promotionProductConversionRate) {
        this.promotionProductConversionRate = promotionProductConversionRate;
    }
}
