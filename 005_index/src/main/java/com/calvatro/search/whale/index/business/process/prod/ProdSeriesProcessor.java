/*
 * Handles products that belong to a series, grouped by their parent id. For each product in the
 * batch, a virtual product takes the lowest non-zero price among the other members of its series.
 * When combined display is on for the company, the virtual product also collects the codes of
 * those members. The combined-display flag is a public static field, rewritten on every call and
 * shared by all instances.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.ProductAttributeValue;
import com.calvatro.search.whale.data.model.ProductType;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.data.service.AttributeValueService;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.data.service.ProductAttributeService;
import com.calvatro.search.whale.data.service.ProductSeriesService;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProdSeriesProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class ProdSeriesProcessor extends BaseProdSeriesProcessor {
  static Logger logger = LoggerFactory.getLogger(ProdSeriesProcessor.class);

  /**
   * These three services are fetched from ProcessorApplication in the constructor. ConfigService
   * is fetched by its field initialiser.
   */
  ProductSeriesService productSeriesService;
  ProductAttributeService productAttributeService;
  AttributeValueService attributeValueService;
  ConfigService configService = (ConfigService) ProcessorApplication.getBean("configService");
  //是否合并主品
  public static boolean IS_COMBINE_DISPLAY = true;

  public ProdSeriesProcessor() {
    this.productSeriesService = (ProductSeriesService) ProcessorApplication.getBean("productSeriesService");
    this.productAttributeService = (ProductAttributeService) ProcessorApplication.getBean("productAttributeService");
    this.attributeValueService = (AttributeValueService) ProcessorApplication.getBean("attributeValueService");
  }

  /**
   * 关联性产品设置
   * 虚品价格、合并子品编码
   * @param seriesMpMap 获取该系列下的所有系列商品
   */
  @Override
  public void calcSeriesType(Map<Long, BusinessProd> businessMap, Map<Long, List<Long>> seriesMpMap,
      Long companyId) throws Exception {
    // Read before the empty check, so the shared flag is updated for the company even when the
    // batch has no series.
    IS_COMBINE_DISPLAY = configService.getBool("is_combine_display", true, companyId);
    if(seriesMpMap == null || seriesMpMap.size()==0){
        return;
    }
    List<Long> seriesIds = new ArrayList<>(seriesMpMap.keySet());
    List<Long> productIds = new ArrayList<>(businessMap.keySet());

    // Fetched for all product ids in the batch. A null result becomes an empty map so lookups
    // return null instead of throwing.
    Map<Long, List<ProductAttributeValue>> seriesAttrbuteValues = productSeriesService
        .getProdAttrValues(productIds, companyId);

    if (seriesAttrbuteValues == null) {
      seriesAttrbuteValues = new HashMap<>();
    }

    for (Map.Entry<Long, BusinessProd> entry : businessMap.entrySet()) {
      Long merchantProductId = entry.getKey();
      BusinessProd businessProduct = entry.getValue();
      Long seriesId = businessProduct.getParentId();
      List<ProductAttributeValue> productSeriesAttributes = seriesAttrbuteValues.get(seriesId);
      // 系列商品计价
      if (ProductType.VIRTUAL_CODE.getCode().equals(businessProduct.getTypeOfProduct())) {
        calcVirtualMPPrice(seriesMpMap.get(seriesId), businessMap, merchantProductId);
      }
      // The shared flag decides whether sub codes are collected; calcOtherSeriesProduct checks the
      // virtual type again itself.
      if(IS_COMBINE_DISPLAY){
        calcOtherSeriesProduct(businessProduct, seriesMpMap, seriesAttrbuteValues, businessMap);
      }
    }
  }

  /**
   * 系列商品计价
   * 计算规则：
   *     当前系列 所有系列商品的最低价格
   * @param productIdList 该系列下的所有系列商品
   */
  private void calcVirtualMPPrice(List<Long> productIdList,
      Map<Long, BusinessProd> businessMap, Long virtualProductId) {
    if (CollectionUtils.isNotEmpty(productIdList)) {
      // Double.MAX_VALUE acts as a sentinel meaning no usable price has been found yet.
      BigDecimal minPrice = new BigDecimal(Double.MAX_VALUE);
      for (Long productId : productIdList) {
        // The virtual product is left out so that its own price never becomes the series minimum.
        if (productId.equals(virtualProductId)) {
          continue;
        }
        // Every series member is expected in businessMap, because its price is read without a null
        // check.
        BusinessProd businessProduct = businessMap.get(productId);
        BigDecimal price = businessProduct.getPrice();
        // Null and zero prices are skipped. For example, members priced 0, 25.50 and 19.90 give a
        // minimum of 19.90.
        if (price != null && price.compareTo(BigDecimal.ZERO) != 0 && price.compareTo(minPrice) < 0) {
          minPrice = price;
        }
      }
      // If no member had a usable price, the sentinel stays and the virtual product keeps its
      // original price.
      if (minPrice.compareTo(new BigDecimal(Double.MAX_VALUE)) < 0) {
        businessMap.get(virtualProductId).setPrice(minPrice);
      }
    }
  }

  /**
   * 是否有图片
   */
  private boolean hasPic(BusinessProduct businessProduct) {
    boolean hasPic = true;
    if (StringUtils.isBlank(businessProduct.getPicUrl())) {
      hasPic = false;
    }
    return hasPic;
  }

  private void calcOtherSeriesProduct(BusinessProd businessProduct,
      Map<Long, List<Long>> seriesId2MerchantProductIds,
      Map<Long, List<ProductAttributeValue>> seriesAttrbuteValues,
      Map<Long, BusinessProd> mpMap) {

    // Sub codes are collected only for virtual products; all other types return at once.
    if(!ProductType.VIRTUAL_CODE.getCode().equals(businessProduct.getTypeOfProduct())){
      return;
    }
    // The product's parent id is the key into the series map. An unknown or empty series adds
    // nothing.
    List<Long> productIds = seriesId2MerchantProductIds.get(businessProduct.getParentId());
    if(CollectionUtils.isEmpty(productIds)){
        return;
    }
    Long companyId = businessProduct.getCompanyId();
    for (Long productId : productIds) {
      // The virtual product itself is skipped, so only the other members contribute codes.
      if(businessProduct.getId().equals(productId)){//排除主商品
        continue;
      }
      Set<Long> otherMIds = new HashSet<>();
      BusinessProd product = mpMap.get(productId);
      // Members missing from this batch, or members with a blank code, are skipped without error.
      if (null != product)  {
        String code = product.getProductCode();
        if (StringUtils.isNotBlank(code)) {
          // Codes are added to a set, so a code shared by two members is stored once.
          businessProduct.getSubCodeSet().add(code);
        }
      }
    }
  }
}
