/*
 * Serializable, Swagger-documented pairing of a product ID with its shelf flag, built either with
 * the two-argument constructor or with the no-argument constructor plus setters.
 */
package com.calvatro.search.whale.api.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @description 上下架实体类
 */
@ApiModel(value = "上下架实体类")
public class MerchantProductCanSale implements Serializable {
    private static final long serialVersionUID = -1178555614657728806L;

    @ApiModelProperty(value = "商品id",dataType = "long")
    private Long mpId;
    /**
     * The documented values 1 and 0 match the CanSale ON_SHELF and OFF_SHELF codes; CanSale's
     * VERIFIED code 2 is not listed here.
     */
    @ApiModelProperty(value = "上架:1, 下架:0",dataType = "int")
    private Integer canSale;

    public MerchantProductCanSale(Long mpId, Integer canSale) {
        this.mpId = mpId;
        this.canSale = canSale;
    }

    /**
     * Leaves mpId and canSale null until the setters fill them.
     */
    public MerchantProductCanSale() {
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getCanSale() {
        return canSale;
    }

    public void setCanSale(Integer canSale) {
        this.canSale = canSale;
    }
}
