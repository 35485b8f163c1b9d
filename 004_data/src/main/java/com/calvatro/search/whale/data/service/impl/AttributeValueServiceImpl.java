/*
 * Caches, per company, every attribute from MerchantProductMapper together with its value nodes,
 * so getAttribute can answer from memory. tryReload builds a fresh AttributeValueCacheContext from
 * the attribute list and each attribute's extra value arrays, then swaps it into the shared map in
 * one put, so getAttribute sees either the whole old map or the whole new one.
 */
package com.calvatro.search.whale.data.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.Attribute;
import com.calvatro.search.whale.data.model.AttributeNode;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.AttributeValueService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("attributeValueService")
public class AttributeValueServiceImpl extends AbstractCompanyDBService implements AttributeValueService{

	/**
	 * Keyed by company id, with one context per company; an entry is replaced whole on each reload
	 * and never edited in place.
	 */
	Map<Long,AttributeValueCacheContext> attributeValueCacheContexts = new ConcurrentHashMap<Long,AttributeValueCacheContext>();
	
	@Autowired
	MerchantProductMapper merchantProductMapper;
	
	@Override
	public Attribute getAttribute(Long nameId, Long companyId) {
		AttributeValueCacheContext attributeValueCacheContext = attributeValueCacheContexts.get(companyId);
		if(attributeValueCacheContext != null){
			// Returns null both when the company has not been loaded yet and when the id is not
			// among its attributes.
			return attributeValueCacheContext.attributeMap.get(nameId);
		}
		return null;
	}

	@Override
	protected void tryReload(Long companyId) throws Exception {
		AttributeValueCacheContext attributeValueCacheContext = new AttributeValueCacheContext();
		Map<Long,Attribute> attributeMap = new HashMap<Long,Attribute>();
		List<Attribute> attributes = merchantProductMapper.queryAllAttribute(companyId);
		// If two attributes share an id, the later one replaces the earlier in attributeMap.
		for(Attribute attribute : attributes){
			//解析商品属性值的json-array字段
			Map<String, AttributeNode> attributeNodeMap = getAttValuesMap(attribute.getItemValues());
			//查询商品属性对应的拓展值json-array
			List<String> addValues = merchantProductMapper.getAttributeAddedValue(attribute.getId(), companyId);
			if(CollectionUtils.isNotEmpty(addValues)){
				for(String addValue : addValues){
					Map<String, AttributeNode> addValueMap = getAttValuesMap(addValue);
					// putAll lets an extra value override a base value with the same code, and
					// later extra arrays override earlier ones: base {"A": X} plus extra {"A": Y}
					// leaves node Y under "A".
					attributeNodeMap.putAll(addValueMap);
				}
			}
			attribute.setAttributeNodeMap(attributeNodeMap);
			attributeMap.put(attribute.getId(), attribute);
		}
		attributeValueCacheContext.attributeMap = attributeMap;
		attributeValueCacheContexts.put(companyId, attributeValueCacheContext);
	}
	
	private Map<String,AttributeNode> getAttValuesMap(String jsonStr){
		Map<String,AttributeNode> retMap = new HashMap<String,AttributeNode>();
		JSONArray jsonArray = JSON.parseArray(jsonStr);
		// A null or empty array gives an empty map, so an attribute with no values still gets a
		// non-null node map.
		if(jsonArray != null && jsonArray.size()>0){
			Iterator<Object> iterable = jsonArray.iterator();
			while(iterable.hasNext()){
				// Each array element must be a JSON object; any other element makes this cast
				// throw and aborts the whole reload.
				JSONObject next = (JSONObject) iterable.next();
				String code = next.getString("code");
				String value = next.getString("value");
				String valueLan2 = next.getString("valueLan2");
				Integer sortValue = next.getInteger("sortValue");
				AttributeNode node = new AttributeNode();
				node.setCode(code);
				node.setValue(value);
				node.setValueLan2(valueLan2);
				node.setSortValue(sortValue);
				// Codes repeated within one array keep only the last node.
				retMap.put(code, node);
			}
		}
		return retMap;
	}
	
	@Override
	public int getInterval() {
		return 60;
	}
	
	private static class AttributeValueCacheContext{

		Map<Long,Attribute> attributeMap = new HashMap<Long,Attribute>();
		
	}

}
