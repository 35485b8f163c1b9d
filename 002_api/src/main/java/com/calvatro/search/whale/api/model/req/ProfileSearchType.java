/*
 * Lists two search kinds, mp and store, each carrying a string key equal to its constant name,
 * which get() returns.
 */
package com.calvatro.search.whale.api.model.req;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel("标签搜索请求类型(商品/店铺)")
public enum ProfileSearchType
  implements Serializable
{
  mp("mp"),  store("store");
  
  private String key;
  
  private ProfileSearchType(String key) {
    this.key = key;
  }
  
  public String get() {
    return this.key;
  }
}
