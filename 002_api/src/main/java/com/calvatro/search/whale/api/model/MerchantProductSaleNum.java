/*
 * Serializable, Swagger-documented pairing of a product ID with its sales count, both held as
 * boxed Longs.
 */
package com.calvatro.search.whale.api.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * The API model name carries a VO suffix that the class name lacks, so generated docs show
 * MerchantProductSaleNumVO.
 */
@ApiModel(value = "MerchantProductSaleNumVO")
public class MerchantProductSaleNum implements Serializable {
    private static final long serialVersionUID = 7340686290299332598L;

    @ApiModelProperty(value = "商品id",dataType = "long")
    private Long mpId;
    @ApiModelProperty(value = "销量",dataType = "long")
    private Long saleNum;

    public MerchantProductSaleNum(Long mpId, Long saleNum) {
        this.mpId = mpId;
        this.saleNum = saleNum;
    }

    /**
     * Leaves mpId and saleNum null; the setters fill them.
     */
    public MerchantProductSaleNum() {
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }
}
