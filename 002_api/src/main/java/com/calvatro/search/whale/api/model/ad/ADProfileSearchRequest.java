/*
 * Search request that adds two fields to what BaseSearchRequest holds: a root
 * ADProfileSearchCondition tree and an IndexEnum value. Both stay null until set.
 */
package com.calvatro.search.whale.api.model.ad;

import com.calvatro.search.whale.api.norm.BaseSearchRequest;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import ody.soa.search.constant.IndexEnum;

@ApiModel(value = "选人中心搜索请求类")
public class ADProfileSearchRequest extends BaseSearchRequest implements Serializable {
	private static final long serialVersionUID = 3278429107205647732L;
	//选人搜索条件
	private ADProfileSearchCondition adProfileSearchCondition;
	/**
	 * No default is assigned, so getIndexEnum returns null until setIndexEnum is called.
	 */
	private IndexEnum indexEnum;

	public IndexEnum getIndexEnum() {
		return indexEnum;
	}
	public void setIndexEnum(IndexEnum indexEnum) {
		this.indexEnum = indexEnum;
	}
	public ADProfileSearchCondition getAdProfileSearchCondition() {
		return adProfileSearchCondition;
	}

	public void setAdProfileSearchCondition(
			ADProfileSearchCondition adProfileSearchCondition) {
		this.adProfileSearchCondition = adProfileSearchCondition;
	}
}
