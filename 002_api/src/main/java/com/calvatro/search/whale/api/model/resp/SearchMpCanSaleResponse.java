/*
 * Response that states whether products can be sold. It repeats the channel code, store id and
 * company id the check applied to, and carries one MerchantProductCanSale entry per product in a
 * list. The Swagger annotations only describe the fields in the generated documentation, and the
 * setters accept any value, including null.
 */
package com.calvatro.search.whale.api.model.resp;

import com.calvatro.search.whale.api.model.MerchantProductCanSale;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel("商品是否可售实体类")
public class SearchMpCanSaleResponse implements Serializable {

	private static final long serialVersionUID = -6423849020537182380L;
	
	@ApiModelProperty(value = "渠道code" ,dataType = "String")
	private String channelCode;
	@ApiModelProperty(value = "门店Id", dataType = "long")
	private Long storeId;
	@ApiModelProperty(value = "公司Id", dataType = "int")
	private Long companyId;
	/**
	 * This list is null, not empty, until the setter is called, so a response built without it has
	 * no list at all.
	 */
	@ApiModelProperty(value = "商品上下架状态列表", dataType = "objList")
	private List<MerchantProductCanSale> mpCanSaleList;
		
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public Long getStoreId() {
		return storeId;
	}
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	public Long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public List<MerchantProductCanSale> getMpCanSaleList() {
		return mpCanSaleList;
	}
	public void setMpCanSaleList(List<MerchantProductCanSale> mpCanSaleList) {
		this.mpCanSaleList = mpCanSaleList;
	}
	
}
