/*
 * Lists the index field names that a profile search can target. Each constant holds the field
 * string returned by get(). Most keys equal the constant name, but has_pic and real_volume4sale
 * map to camel-case keys, so callers needing the field string must use get() rather than name().
 * As an enum it serializes by constant name, whatever key it carries.
 */
package com.calvatro.search.whale.api.model.req;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Labels the type in Swagger API docs as the request fields for product or store tag search.
 */
@ApiModel("标签搜索请求字段(商品/店铺)")
public enum ProfileField implements Serializable {
    id("id"),
    join_field("join_field"),
    itemId("itemId"),
    finalRankStr("finalRankStr"),
    rank("rank"),
    mpId("mpId"),
    mmpId("mmpId"),
    productId("productId"),
    tag_words("tag_words"),
    /**
     * categoryId_search and categoryId are separate constants with separate keys, so picking one
     * does not cover the other.
     */
    categoryId_search("categoryId_search"),
    categoryId("categoryId"),
    navCategoryId_search("navCategoryId_search"),
    categoryName_search("categoryName_search"),
    brandId_search("brandId_search"),
    brandName_search("brandName_search"),
    merchantId("merchantId"),
    storeId("storeId"),
    storeStatus("storeStatus"),
    storeIdsSearch("storeIdsSearch"),
    coverProvinceId("coverProvinceId"),
    attrValueId_search("attrValueId_search"),
    attrValue_search("attrValue_search"),
    barcode("barcode"),
    price("price"),
    pointPrice("pointPrice"),
    priceType("priceType"),
    pointType("pointType"),
    orgPrice("orgPrice"),
    mp_flag("mp_flag"),
    create_time("create_time"),
    merchantName_search("merchantName_search"),
    merchantName_segment("merchantName_segment"),
    merchant_categoryId("merchant_categoryId"),
    merchantCategoryId_search("merchantCategoryId_search"),
    isNew("isNew"),
    stock("stock"),
    compositeSort("compositeSort"),
    /**
     * companyId and company_id are likewise two distinct constants with distinct keys.
     */
    companyId("companyId"),
    company_id("company_id"),
    channelCode("channelCode"),
    channelCodesSearch("channelCodesSearch"),
    channelNames("channelNames"),
    cmsModuleId("cmsModuleId"),
    picUrl("picUrl"),
    productName("productName"),
    englishName("englishName"),
    tax("tax"),
    type("type"),
    code("code"),
    codeSearch("codeSearch"),
    parentId("parentId"),
    seriesAttrValueIdSearch("seriesAttrValueIdSearch"),
    merchantType("merchantType"),
    volume4sale("volume4sale"),
    yesterdayVolume4sale("yesterdayVolume4sale"),
    weekVolume4sale("weekVolume4sale"),
    monthVolume4sale("monthVolume4sale"),
    seasonVolume4sale("seasonVolume4sale"),
    halfYearVolume4sale("halfYearVolume4sale"),
    yearVolume4sale("yearVolume4sale"),
    /**
     * The key differs from the constant name here: has_pic.name() gives "has_pic" but get() gives
     * "hasPic".
     */
    has_pic("hasPic"),
    /**
     * Likewise real_volume4sale maps to "realVolume4sale", so
     * ProfileField.valueOf("realVolume4sale") throws IllegalArgumentException; look constants up
     * by name, not by key.
     */
    real_volume4sale("realVolume4sale"),
    measurement_unit("measurement_unit"),
    measurement_unit_lan2("measurement_unit_lan2"),
    sale_type("sale_type"),
    standard("standard"),
    areaCode("areaCode"),
    ean_no("ean_no"),
    productCode("productCode"),
    isMainSeries("isMainSeries"),
    typeOfProduct("typeOfProduct"),
    updateTime("updateTime"),
    rate("rate"),
    ratingCount("ratingCount"),
    positiveRate("positiveRate"),
    isDistributionMp("isDistributionMp"),
    use_type("use_type"),
    combine_type("combine_type"),
    commodityCommission("commodityCommission"),
    can_sale("can_sale"),
    seasonWeight("seasonWeight"),
    promotionType_search("promotionType_search"),
    promotionId_search("promotionId_search"),
    saleAreaCodes("saleAreaCodes"),
    scriptIds("scriptIds"),
    first_shelf_time("first_shelf_time"),
    thirdCode("thirdCode"),
    refId_search("refId_search"),
    parentMerchantId("parentMerchantId"),
    subMerchantIds("subMerchantIds"),
    mpNameSearch("mpNameSearch"),
    productNameSearch("productNameSearch"),
    coupon_theme_list("coupon_theme_list"),
    coupon_theme_id("coupon_theme_id"),
    coupon_start_time("coupon_start_time"),
    coupon_end_time("coupon_end_time"),
    conversionsRates("conversionsRates"),
    returnOrderNum("returnOrderNum"),
    returnOrderAmount("returnOrderAmount"),
    returnRate("returnRate"),
    promotionProductConversionRate("promotionProductConversionRate"),
    pv("pv"),
    uv("uv"),
    addCartNum("addCartNum"),
    favoriteSkuNum("favoriteSkuNum"),
    positiveCount("positiveCount"),
    combine_label_id_search("combine_label_id_search"),
    manual_label_id_search("manual_label_id_search"),
    has_mp_tags("has_mp_tags"),
    belongMerchantId("belongMerchantId"),
    areaCodes("areaCodes"),
    storeOnlineType("storeOnlineType"),
    storeType("storeType"),
    staffNums("staffNums"),
    businessArea("businessArea"),
    business_times("business_times"),
    payUserNum("payUserNum"),
    salesAmount("salesAmount"),
    yesterdaySalesAmount("yesterdaySalesAmount"),
    weekSalesAmount("weekSalesAmount"),
    monthSalesAmount("monthSalesAmount"),
    seasonSalesAmount("seasonSalesAmount"),
    halfYearSalesAmount("halfYearSalesAmount"),
    yearSalesAmount("yearSalesAmount"),
    isStore("isStore"),
    businessTimes_str("businessTimes_str"),
    businessTimes_flag("businessTimes_flag"),
    backPromotionType_search("backPromotionType_search"),
    // 事实标签搜索
    factLabelCodes_search("factLabelCodes_search"),
    /**
     * Model, predicted and manual label codes each get their own search field alongside the fact
     * labels above.
     */
    modelLabelCodes_search("modelLabelCodes_search"),
    predictLabelCodes_search("predictLabelCodes_search"),
    manualLabelCodes_search("manualLabelCodes_search"),
    medical_disease("medical_disease"),
    medical_symptom("medical_symptom"),
    medical_type("medical_type")
    ;

    /**
     * External field name for the constant, assigned only by the constructor.
     */
    private String key;

    /**
     * Enum constructors are implicitly private, so the set of keys is fixed to the constants
     * listed above.
     */
    ProfileField(String key) {
        this.key = key;
    }

    /**
     * Returns the key rather than the constant name; use this whenever a field string is needed,
     * since the two differ for has_pic and real_volume4sale.
     */
    public String get(){
        return key;
    }
}
