/*
 * Sets picture data on a batch of business products keyed by product id, using one service call
 * for the whole batch and company.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.data.service.ProductService;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProdPicUrlProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ProdPicUrlProcessor extends BaseProdPicUrlProcessor {
  ProductService productService = (ProductService) ProcessorApplication.getBean("productService");

  public ProdPicUrlProcessor() {
  }

  /**
   * 计算图片链接
   */
  @Override
  public void calcProductPicUrl(Map<Long, BusinessProd> map, Long companyId) throws Exception {
    // All product ids in the batch go into a single lookup, so cost does not grow as one call per
    // product.
    List<Long> productIds = new ArrayList<>(map.keySet());

    Map<Long, String> urlsMap = productService.getProductUrls(productIds, companyId);
    // A null or empty result becomes an empty map, so every product below takes the no-picture
    // branch.
    if (urlsMap == null || urlsMap.size() == 0) {
      urlsMap = new HashMap<>();
    }

    // 没有图片的商品 hasPic 置为 0
    for (Map.Entry<Long, BusinessProd> entry : map.entrySet()) {
      Long productId = entry.getKey();
      BusinessProd businessProduct = entry.getValue();
      String url = urlsMap.get(productId);
      // A blank or missing URL sets hasPic to 0 and leaves picUrl as it was.
      if (StringUtils.isBlank(url)) {
        businessProduct.setHasPic(0);
        continue;
      }
      // Only picUrl is set when a URL exists; hasPic is left at whatever value the product already
      // had.
      businessProduct.setPicUrl(url);
    }
  }
}
