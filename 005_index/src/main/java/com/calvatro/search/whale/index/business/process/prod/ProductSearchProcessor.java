/*
 * Maps an enriched BusinessProd to the ProductSearch document that ProdIncIndexProcessor writes.
 * convert adds a null check and then delegates to the static doConvert, which copies fields,
 * builds the join field and the document id, and flattens the attribute value ids into one string.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.data.model.prod.ProductSearch;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProductSearchProcessor;

import java.util.HashMap;
import java.util.Map;

public class ProductSearchProcessor extends BaseProductSearchProcessor {

  public ProductSearchProcessor() {
  }

  /**
   * 转换成搜索模型
   */
  @Override
  public ProductSearch convert(BusinessProd businessProduct, String updateTime) throws Exception {
    // Null input gives null output here; doConvert itself has no such check and needs a non-null
    // product.
    if (businessProduct == null) return null;

    ProductSearch productSearch = doConvert(businessProduct, updateTime);
    return productSearch;
  }

  /**
   * 转换成搜索模型
   */
  public static ProductSearch doConvert(BusinessProd businessProduct, String updateTime) {
    ProductSearch productSearch = new ProductSearch();
    // The document id is prefixed so that product id 42 becomes "p_42".
    productSearch.setIndexId("p_" + businessProduct.getId());
    productSearch.setId(businessProduct.getId());
    productSearch.setParentId(businessProduct.getParentId());
    // Marks the document as a "product" in the join field; no parent is set here.
    Map<String, Object> joinField = new HashMap<>();
    joinField.put("name", "product");
    productSearch.setJoin_field(joinField);
    productSearch.setAttrValue_search(businessProduct.getAttrValue_search());
    StringBuffer valueIdStringBuffer = new StringBuffer();
    // Attribute value ids must not be null. Ids 3 and 7 become "3 7 " with a trailing space.
    for (Long valueId : businessProduct.getAttrValueIds()) {
      valueIdStringBuffer.append(valueId + " ");
    }
    productSearch.setAttrValueId_search(valueIdStringBuffer.toString());
    productSearch.setBrandId_search(businessProduct.getBrandId_search());
    productSearch.setBrandName_search(businessProduct.getBrandName_search());
    productSearch.setCategoryId(businessProduct.getCategoryId());
    productSearch.setCategoryId_search(businessProduct.getCategoryId_search());
    productSearch.setCategoryName_search(businessProduct.getCategoryName_search());
    productSearch.setCompanyId(businessProduct.getCompanyId());
    productSearch.setCreate_time(businessProduct.getCreate_time());
    productSearch.setPicUrl(businessProduct.getPicUrl());

    productSearch.setProductName(businessProduct.getTitle());
    productSearch.setPrice(businessProduct.getPrice());

    // compositeSort takes the hasPic value, so in practice products with pictures rank differently
    // from those without when sorted on this field.
    productSearch.setCompositeSort(businessProduct.getHasPic());
    productSearch.setTag_words(businessProduct.getTag_words());
    productSearch.setTax(businessProduct.getTax());
    productSearch.setSeriesAttrValueIdSearch(businessProduct.getSeriesAttrValueIdSearch());

    productSearch.setModelType(businessProduct.getModelType());
    productSearch.setTypeOfProduct(businessProduct.getTypeOfProduct());

    productSearch.setStandard(businessProduct.getStandard());
    productSearch.setProductCode(businessProduct.getProductCode());
    // updateTime is supplied by the caller, not taken from the business product.
    productSearch.setUpdateTime(updateTime);
    productSearch.setHasPic(businessProduct.getHasPic());

    productSearch.setThirdCode(businessProduct.getThirdCode());
    productSearch.setProductNameSearch(businessProduct.getProdNameSearch());
    return productSearch;
  }
}
