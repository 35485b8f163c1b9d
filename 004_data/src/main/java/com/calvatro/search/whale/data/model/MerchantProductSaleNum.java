/*
 * Sales figures for one merchant product together with its store, channel, company and a can-sale
 * flag. Both sales counters start at 0, so they read as 0 rather than null when no count has been
 * given. The constructors fill different subsets: the full sale context with a count, the ID with
 * the flag, or the ID with a count.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductSaleNum implements Serializable {


    /**
     * A fixed ID keeps earlier serialized forms readable after recompiles while it stays
     * unchanged.
     */
    private static final long serialVersionUID = 3486581076690744879L;

    private Long mpId;//商品id
    private Long storeId;//商品所在的店铺
    private String channelCode;//所属渠道
    private Long companyId;//商品所属公司

    /**
     * The 0L default holds only until a constructor or setter assigns a value; the five-argument
     * and (mpId, saleNum) constructors copy their argument straight in, so passing null there
     * leaves saleNum null.
     */
    private Long saleNum = 0L;//普通销量

    /**
     * No constructor sets this counter, so it stays 0 unless setPointMpSalesNum is called.
     */
    private Long pointMpSalesNum = 0L;

    /**
     * Boxed and without a default, so it is null for objects built by any constructor except
     * (mpId, canSale).
     */
    private Integer canSale;//售卖标识

    public MerchantProductSaleNum(){}

    public MerchantProductSaleNum(Long mpId, Long storeId, String channelCode, Long companyId, Long saleNum) {
        this.mpId = mpId;
        this.storeId = storeId;
        this.channelCode = channelCode;
        this.companyId = companyId;
        this.saleNum = saleNum;
    }

    /**
     * Sets only mpId and canSale; both counters keep their 0 defaults and storeId, channelCode and
     * companyId stay null.
     */
    public MerchantProductSaleNum(Long mpId, Integer canSale) {
        this.mpId = mpId;
        this.canSale = canSale;
    }

    /**
     * Sets only mpId and saleNum, leaving pointMpSalesNum at 0 and canSale null.
     */
    public MerchantProductSaleNum(Long mpId, Long saleNum) {
        this.mpId = mpId;
        this.saleNum = saleNum;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }

    public Long getPointMpSalesNum() {
        return pointMpSalesNum;
    }

    public void setPointMpSalesNum(Long pointMpSalesNum) {
        this.pointMpSalesNum = pointMpSalesNum;
    }

    public Integer getCanSale() { return canSale; }

    public void setCanSale(Integer canSale) { this.canSale = canSale; }
}
