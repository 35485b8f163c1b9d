/*
 * Copies a MerchantProduct into a new BusinessProduct for indexing, field by field, and returns
 * null for null input. Optional values get defaults: a missing channel code becomes "-1" in the
 * stored field and "" in the search field, a missing store id becomes -1 and "", and a missing
 * combine type becomes -1. The first shelf time, when present, is stored as text rather than as a
 * date.
 */
package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class BusinessProductConverter {

	public static BusinessProduct convert(MerchantProduct merchantProduct) throws Exception{
		if(merchantProduct == null){
			return null;
		}

		// SimpleDateFormat is not thread-safe, so each call of this static method builds its own
		// instance instead of sharing one.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		BusinessProduct bp = new BusinessProduct();
		bp.setId(merchantProduct.getId());
		// Both id and mmpId take the merchant product id.
		bp.setMmpId(merchantProduct.getId());
		bp.setProductId(merchantProduct.getProduct_id());
		bp.setPlatformMpId(merchantProduct.getPlatformMpId());
		bp.setRefId(merchantProduct.getRef_id());
		bp.setMerchant_product_id(merchantProduct.getMerchant_product_id());
		bp.setMerchantId(merchantProduct.getMerchant_id());
		bp.setBrandId(merchantProduct.getBrandId());
		bp.setChinese_name(merchantProduct.getChinese_name());
		bp.setEnglish_name(merchantProduct.getEnglish_name());
		bp.setCreate_time(merchantProduct.getCreate_time());
		bp.setIs_available(merchantProduct.getIs_available());
		bp.setIs_deleted(merchantProduct.getIs_deleted());
		bp.setCode(merchantProduct.getCode());
		bp.setCategoryId(merchantProduct.getCategoryId());
		bp.setIsNew(merchantProduct.getIsNew());
		bp.setSubtitle(merchantProduct.getSubtitle());
		bp.setSubtitle_lan2(merchantProduct.getSubtitle_lan2());
		bp.setCompanyId(merchantProduct.getCompany_id());
		bp.setParentId(merchantProduct.getParentId());
		bp.setType(merchantProduct.getType());
		// 将 merchantProduct是否含有税 记录到商家商品
		bp.setTax(merchantProduct.getTax());
		//将商家商品对应的类型记录到商家商品
		bp.setTypeOfProduct(merchantProduct.getTypeOfProduct());
		bp.setDataType(merchantProduct.getDataType());
		// Without a shelf time the field stays unset, because formatting a null date would throw.
		if(merchantProduct.getFirst_shelf_time() != null){
			bp.setFirst_shelf_time(df.format(merchantProduct.getFirst_shelf_time()));
		}
		bp.setThirdCode(merchantProduct.getThirdCode());
		// Example: channel code "A1" gives "A1" in both fields, while null gives "-1" here and ""
		// in the search field.
		bp.setChannelCode(merchantProduct.getChannelCode() == null ?"-1": merchantProduct.getChannelCode());
		bp.setChannelCodesSearch(merchantProduct.getChannelCode() == null ?"": merchantProduct.getChannelCode());

		bp.setUseType(merchantProduct.getUseType());

		// Example: store id 42 gives storeId 42 and storeIdsSearch "42", while null gives -1 and
		// an empty string.
		bp.setStoreId(merchantProduct.getStore_id() == null?-1L:merchantProduct.getStore_id());
		bp.setStoreIdsSearch(merchantProduct.getStore_id() == null?"":merchantProduct.getStore_id().toString());

        /**
         * 记录combineType
         */
		bp.setCombineType(merchantProduct.getCombineType() == null?-1:merchantProduct.getCombineType());

		bp.setArtNo(merchantProduct.getArtNo());

		return bp;
	}

}
