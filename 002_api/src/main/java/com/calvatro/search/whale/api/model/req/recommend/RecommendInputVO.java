/*
 * Request bean for a product recommendation call. It carries the scene, optional product,
 * merchant, store, area, company, channel and user filters, and paging values, each behind plain
 * getters and setters with no validation or defaults, so every field stays null until set. The
 * Swagger annotations mark sceneNo, pageNo and pageSize as required only in the generated API
 * documentation; nothing in this class enforces it.
 */
package com.calvatro.search.whale.api.model.req.recommend;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("推荐实体类")
public class RecommendInputVO {
	
	/**
	 * Scene numbers 0 to 7 are listed in the annotation, for example 1 for a product detail page
	 * and 4 for a search page with no results; the class rejects no other value.
	 */
	@ApiModelProperty(value = "推荐商品场景，0,首页;1,详情页;2,购物车;3,订单页;4,搜索页无搜索结果;5,个人中心;6,营销页;7,推荐类目页", required = true, dataType = "int")
	private Integer sceneNo;//推荐商品场景
	/**
	 * Kept as one comma-separated string, for example "101,205", not as a list; splitting it is up
	 * to the code that reads it.
	 */
	@ApiModelProperty(value = "当前场景的商品Id，用,隔开.根据商品推荐必须传此参数，否则推荐商品可能会包含当前商品", required = false, dataType = "string")
	private String mpIds; // 当前场景的商品Id，用,隔开
	@ApiModelProperty(value = "区域code", required = false, dataType = "int")
	private Long areaCode;
	@ApiModelProperty(value = "指定商家id推荐商品", required = false, dataType = "long")
	private Long merchantId;
	@ApiModelProperty(value = "指定店铺id推荐商品", required = false, dataType = "long")
	private Long storeId;
	@ApiModelProperty(value = "页数", required = true, dataType = "int")
	private Integer pageNo;
	@ApiModelProperty(value = "单页大小", required = true, dataType = "int")
	private Integer pageSize;
	@ApiModelProperty(value = "公司id", required = false, dataType = "long")
	private Long companyId;  // 查询公司id
	@ApiModelProperty(value = "渠道Code", required = false, dataType = "string")
	private String channelCode; //查询渠道code
	@ApiModelProperty(value = "用户id", required = false, dataType = "long")
	private Long userId; //用户id
	@ApiModelProperty(value = "搜索积分商品", required = false, dataType = "long")
	private Integer is_point_mp;
	/**
	 * These last three fields have no ApiModelProperty annotation, so the generated documentation
	 * gives them no description or required flag.
	 */
	private String guid;
	private Integer terminalSource;
	private String sceneCode;
	
	public Integer getSceneNo() {
		return sceneNo;
	}
	public void setSceneNo(Integer sceneNo) {
		this.sceneNo = sceneNo;
	}
	public Integer getPageNo() {
		return pageNo;
	}
	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public String getMpIds() {
		return mpIds;
	}
	public void setMpIds(String mpIds) {
		this.mpIds = mpIds;
	}
	public Long getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(Long areaCode) {
		this.areaCode = areaCode;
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
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public Long getCompanyId() {
		return companyId;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	/**
	 * The accessors keep the field's underscore, so bean-based binding sees the property as
	 * is_point_mp.
	 */
	public Integer getIs_point_mp() {
		return is_point_mp;
	}
	public void setIs_point_mp(Integer is_point_mp) {
		this.is_point_mp = is_point_mp;
	}
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public Integer getTerminalSource() {
		return terminalSource;
	}
	public void setTerminalSource(Integer terminalSource) {
		this.terminalSource = terminalSource;
	}
	public String getSceneCode() {
		return sceneCode;
	}
	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}	
}
