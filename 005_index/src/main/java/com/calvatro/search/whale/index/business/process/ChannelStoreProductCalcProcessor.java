/*
 * Copies descriptive, category, brand, attribute and image fields from a parent merchant product
 * onto a channel/store product. Most fields are overwritten outright. Navigation category ids,
 * category names and tag words are merged from both products, and the picture URL is copied only
 * when the child has none.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.manager.SegmentManager;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.index.business.process.base.BaseChannelProductCalcProcessor;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChannelStoreProductCalcProcessor extends BaseChannelProductCalcProcessor {
	private static Logger log = LoggerFactory
			.getLogger(ChannelStoreProductCalcProcessor.class);	
	
	/**
	 * Shared segmenter used to split the child's own category names into search terms before
	 * merging.
	 */
	private SegmentManager segmentManager= SegmentManager.getInstance();
	
    @Override
    public void copyParentProductProperties(BusinessProduct businessProduct,
  			BusinessProduct parentProduct) throws Exception {
  		businessProduct.setChinese_name(parentProduct.getChinese_name());
  		businessProduct.setEnglish_name(parentProduct.getEnglish_name());
  		businessProduct.setSubtitle(parentProduct.getSubtitle());
  		businessProduct.setSubtitle_lan2(parentProduct.getSubtitle_lan2());
  		businessProduct.setMpNameSearch(parentProduct.getMpNameSearch());
  		businessProduct.setCode(parentProduct.getCode());
  		businessProduct.setEan_no(parentProduct.getEan_no());
  		businessProduct.setBrandId(parentProduct.getBrandId());
  		businessProduct.setCategoryId(parentProduct.getCategoryId());
  		businessProduct.setProductCode(parentProduct.getProductCode());
  		
  		businessProduct.setMeasurement_unit(parentProduct.getMeasurement_unit());
  		businessProduct.setMeasurement_unit_lan2(parentProduct.getMeasurement_unit_lan2());
		businessProduct.setBarcode(parentProduct.getBarcode());
		businessProduct.setStandard(parentProduct.getStandard());

  		businessProduct.setRefId(parentProduct.getRefId());
  		
  		businessProduct.setMerchant_cate_tree_node_ids(parentProduct.getMerchant_cate_tree_node_ids());
  		
  		// Child ids first, then the parent's after a space. Example: child blank and parent "7 8"
  		// give " 7 8"; child "3" and parent "7" give "3 7".
  		StringBuilder navCategoryIdSB = new StringBuilder();
  		
  		if(StringUtils.isNotBlank(businessProduct.getNavCategoryId_search())) {
			navCategoryIdSB.append(businessProduct.getNavCategoryId_search());
  		}
  		if(StringUtils.isNotBlank(parentProduct.getNavCategoryId_search())) {
			navCategoryIdSB.append(" " + parentProduct.getNavCategoryId_search());
  		}
  		businessProduct.setNavCategoryId_search(navCategoryIdSB.toString());
  		businessProduct.setBrandId_search(parentProduct.getBrandId_search());
  		businessProduct.setBrandName_search(parentProduct.getBrandName_search());
  		// Segmented child category name first, then the parent's; each part ends with a trailing
  		// space.
  		StringBuilder categoryNameSearchSB = new StringBuilder();
  		if(StringUtils.isNotBlank(businessProduct.getCategoryName_search())) {
				String categoryNameSearch = businessProduct.getCategoryName_search();
				String storeCategoryNameSearch = segmentManager.doProcess(categoryNameSearch);
				if(StringUtils.isNotBlank(storeCategoryNameSearch)) {
					categoryNameSearchSB.append(storeCategoryNameSearch+" ");
				}
  		}
		if(StringUtils.isNotBlank(parentProduct.getCategoryName_search())) {
			categoryNameSearchSB.append(parentProduct.getCategoryName_search()+" ");
		}
			
//		渠道商品标签：保留自身的，加上父商品的
//		编码
		businessProduct.addAllToTagWordsSet(businessProduct.getSubCodeSet());
		businessProduct.addAllToTagWordsSet(parentProduct.getTagWordsSet());
//		分词
		if(StringUtils.isNotBlank(businessProduct.getNotLeafCategoryName_search())) {
  			// The child's non-leaf category name is segmented and added as one tag string when the
  			// result is not blank.
  			String notLeafCategoryName_search = businessProduct.getNotLeafCategoryName_search();
  			String notLeafCategoryNameSearch = segmentManager.doProcess(notLeafCategoryName_search);
  			if(StringUtils.isNotBlank(notLeafCategoryNameSearch)) {
  				businessProduct.addToTagWordsSet(notLeafCategoryNameSearch);
  			}
		}
		// Uses the child's own art number, which this method never copies from the parent, and
		// adds it both as is and lowercased so either case matches.
		String artNo = businessProduct.getArtNo();
		if(StringUtils.isNotBlank(artNo)) {
			businessProduct.addToTagWordsSet(artNo);
			businessProduct.addToTagWordsSet(artNo.toLowerCase());
		}
		
  		// The merged category name is assigned only now, after the segmentation above has read the
  		// child's original value.
  		businessProduct.setCategoryName_search(categoryNameSearchSB.toString());
  		businessProduct.setCategoryNameBuff(parentProduct.getCategoryNameBuff());
  		businessProduct.setCategoryId_search(parentProduct.getCategoryId_search());
  		
		businessProduct.setHasPic(parentProduct.getHasPic());
  		// A child picture is kept when present; hasPic is still taken from the parent.
  		if(businessProduct.getPicUrl() == null){
  			businessProduct.setPicUrl(parentProduct.getPicUrl());
  		}
  		
  		businessProduct.setSeasonWeight(parentProduct.getSeasonWeight());
  		businessProduct.setSaleAreaCodes(parentProduct.getSaleAreaCodes());
  		businessProduct.setAttrValueId_search(parentProduct.getAttrValueId_search());
  		businessProduct.setAttrValueIds(parentProduct.getAttrValueIds());
  		businessProduct.setAttrValue_search(parentProduct.getAttrValue_search());
  		businessProduct.setAttrCodes(parentProduct.getAttrCodes());
    	
  	}
}
