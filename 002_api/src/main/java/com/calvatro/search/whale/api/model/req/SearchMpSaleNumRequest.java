/*
 * Carries the input of a sale-number query for a set of mpIds within a company and a periodName,
 * optionally narrowed by store and channel. The three argument-taking constructors fill different
 * subsets. Fields they skip keep their defaults: null for the object fields, 3 for mpFlag and 0
 * for is_point_mp.
 */
package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;
import java.util.List;

public class SearchMpSaleNumRequest implements Serializable {
  private static final long serialVersionUID = 8237747211239394650L;
  
  private List<Long> mpIds;
  private Long companyId;
  private Long storeId;
  private String channelCode;
  private String periodName;
  /**
   * Defaults to 3. No constructor sets it, so only setMpFlag changes it.
   */
  private Integer mpFlag = Integer.valueOf(3);
  private Integer is_point_mp = Integer.valueOf(0); //积分商品查询参数
  
  public SearchMpSaleNumRequest() {}
  
  /**
   * Full form that sets storeId and channelCode, while mpFlag and is_point_mp keep their defaults.
   */
  public SearchMpSaleNumRequest(List<Long> mpIds, Long companyId, Long storeId, String channelCode, String periodName) {
    this.mpIds = mpIds;
    this.companyId = companyId;
    this.storeId = storeId;
    this.channelCode = channelCode;
    this.periodName = periodName;
  }
  
  /**
   * Same as the five-argument form but leaves storeId and channelCode null.
   */
  public SearchMpSaleNumRequest(List<Long> mpIds, Long companyId, String periodName) {
    this.mpIds = mpIds;
    this.companyId = companyId;
    this.periodName = periodName;
  }
  
  /**
   * Overrides the default 0 of is_point_mp. Passing null stores null rather than keeping 0.
   */
  public SearchMpSaleNumRequest(List<Long> mpIds, Long companyId, String periodName,Integer is_point_mp) {
    this.mpIds = mpIds;
    this.companyId = companyId;
    this.periodName = periodName;
    this.is_point_mp = is_point_mp;
  }
  
  public List<Long> getMpIds() {
    return this.mpIds;
  }
  
  public void setMpIds(List<Long> mpIds) {
    this.mpIds = mpIds;
  }
  
  public Long getCompanyId() {
    return this.companyId;
  }
  
  public void setCompanyId(Long companyId) {
    this.companyId = companyId;
  }
  
  public Long getStoreId() {
    return this.storeId;
  }
  
  public void setStoreId(Long storeId) {
    this.storeId = storeId;
  }
  
  public String getChannelCode() {
    return this.channelCode;
  }
  
  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }
  
  public String getPeriodName() {
    return this.periodName;
  }
  
  public void setPeriodName(String periodName) {
    this.periodName = periodName;
  }
  
  public Integer getMpFlag() {
    return this.mpFlag;
  }
  
  public void setMpFlag(Integer mpFlag) {
    this.mpFlag = mpFlag;
  }

  public Integer getIs_point_mp() {
    return is_point_mp;
  }

  public void setIs_point_mp(Integer is_point_mp) {
    this.is_point_mp = is_point_mp;
  }
}
