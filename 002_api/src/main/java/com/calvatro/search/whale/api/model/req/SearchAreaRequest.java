/*
 * Carries the input of an area lookup. mpIds and areaCode are the only fields the Swagger model
 * marks as required, and every other field is hidden from the generated docs. The three
 * constructors cover different call shapes and leave every remaining field at its default. No list
 * getter creates an empty list, so each can return null.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.api.model.geo.Point;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "SearchAreaRequestVO")
public class SearchAreaRequest
  implements Serializable
{
  @ApiModelProperty(value = "商品id集合，用,隔开", required = true, dataType = "Array[long]")
  private List<Long> mpIds;
  @ApiModelProperty(hidden = true)
  private String channelCode;
  @ApiModelProperty(hidden = true)
  private Long storeId;
  @ApiModelProperty(value = "所选区域code", required = true, dataType = "long")
  private Long areaCode;
  @ApiModelProperty(hidden = true)
  private Integer areaLevel;
  @ApiModelProperty(hidden = true)
  private Long companyId;
  @ApiModelProperty(hidden = true)
  private Long merchantId;
  /**
   * These lists sit alongside the single merchantId and storeId fields, and nothing here keeps the
   * single and list forms in step.
   */
  @ApiModelProperty(hidden = true)
  private List<Long> merchantIds;
  @ApiModelProperty(hidden = true)
  private List<Long> storeIds;
  /**
   * A single point kept apart from the points list; the two are set and read independently.
   */
  @ApiModelProperty(hidden = true)
  private Point point;
  @ApiModelProperty(hidden = true)
  private List<Point> points;
  /**
   * Defaults to 3 and no constructor changes it, so every instance starts with 3 unless setMpFlag
   * is called.
   */
  @ApiModelProperty(hidden = true)
  private Integer mpFlag = Integer.valueOf(3);
  
  public SearchAreaRequest() {}
  
  /**
   * Sets only mpIds and areaCode, the two fields the model marks as required.
   */
  public SearchAreaRequest(List<Long> mpIds, Long areaCode) {
    this.mpIds = mpIds;
    this.areaCode = areaCode;
  }
  
  /**
   * Sets areaCode together with areaLevel; mpIds stays null.
   */
  public SearchAreaRequest(Long areaCode, Integer areaLevel) {
    this.areaCode = areaCode;
    this.areaLevel = areaLevel;
  }
  
  /**
   * Sets mpIds with channel, store and company; areaCode and areaLevel stay null.
   */
  public SearchAreaRequest(List<Long> mpIds, String channelCode, Long storeId, Long companyId) {
    this.mpIds = mpIds;
    this.channelCode = channelCode;
    this.storeId = storeId;
    this.companyId = companyId;
  }
  
  public List<Long> getMpIds() {
    return this.mpIds;
  }
  
  public void setMpIds(List<Long> mpIds) {
    this.mpIds = mpIds;
  }
  
  public String getChannelCode() {
    return this.channelCode;
  }
  
  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }
  
  public Long getStoreId() {
    return this.storeId;
  }
  
  public void setStoreId(Long storeId) {
    this.storeId = storeId;
  }
  
  public Long getAreaCode() {
    return this.areaCode;
  }
  
  public void setAreaCode(Long areaCode) {
    this.areaCode = areaCode;
  }
  
  public Integer getAreaLevel() {
    return this.areaLevel;
  }
  
  public void setAreaLevel(Integer areaLevel) {
    this.areaLevel = areaLevel;
  }
  
  public Long getCompanyId() {
    return this.companyId;
  }
  
  public void setCompanyId(Long companyId) {
    this.companyId = companyId;
  }
  
  public Long getMerchantId() {
    return this.merchantId;
  }
  
  public void setMerchantId(Long merchantId) {
    this.merchantId = merchantId;
  }
  
  /**
   * Returns the stored list itself, so changes the caller makes to it affect this request.
   */
  public List<Point> getPoints() {
    return this.points;
  }
  
  public void setPoints(List<Point> points) {
    this.points = points;
  }
  
  public List<Long> getMerchantIds() {
    return this.merchantIds;
  }
  
  public void setMerchantIds(List<Long> merchantIds) {
    this.merchantIds = merchantIds;
  }
  
  public List<Long> getStoreIds() {
    return this.storeIds;
  }
  
  public void setStoreIds(List<Long> storeIds) {
    this.storeIds = storeIds;
  }
  
  public Point getPoint() {
    return this.point;
  }
  
  public void setPoint(Point point) {
    this.point = point;
  }
  
  public Integer getMpFlag() {
    return this.mpFlag;
  }
  
  public void setMpFlag(Integer mpFlag) {
    this.mpFlag = mpFlag;
  }
}
