/*
 * Carries one flat product record: ids, type and status flags, names and codes, many String fields
 * suffixed _search, prices and rates, traffic and rating counters, sales volumes for several
 * periods, and nested lists and maps. Each accessor stores or returns its field as given, with no
 * validation, defaulting or derivation, so every field is null until a caller sets it and related
 * fields can disagree. Collection, map and Date fields are held by reference, so getters hand out
 * the live object. Accessor names copy the field names, mixing snake_case and camelCase, and that
 * sets the bean property names any property-based mapper sees.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The merchant product document written to the index.
 */
public class MerchantProductSearch implements Serializable {

    /**
     * indexId is a String held apart from the Long id. Nothing here derives one from the other, so
     * a writer must set both; String.valueOf on a null Long object gives the text null rather than
     * null.
     */
    private String indexId;
    private Long id;
    /**
     * mmpId, productId, platformMpId, refId and the other Long ids below are independent: setting
     * one never fills another, and any of them may be null.
     */
    private Long mmpId;
    private Long productId;
    private Long platformMpId;
    private Long refId;
    private Long merchantId;
    /**
     * parentMerchantId and parentId are separate fields. Nothing here ties either one to
     * merchantId or id, or rejects a value equal to the record's own id.
     */
    private Long parentMerchantId;
    private Long parentId;
    private Long companyId;
    private Long categoryId;
    private Long storeId;
    private Long itemId;
    private Integer typeOfProduct;
    private Integer type;
    private Integer isNew;
    /**
     * The flag-like fields in this block are boxed Integers with no range check, so each can be
     * null or any int. Unboxing an unset one, as in getIs_deleted() == 1, throws
     * NullPointerException.
     */
    private Integer is_deleted;
    private Integer use_type;
    private Integer combine_type;
    private Integer mp_flag;
    private Integer can_sale;
    private Integer storeStatus;
    private Integer isDistributionMp;
    /**
     * getIs_point_mp gives the bean property is_point_mp, while MerchantProduct exposes a pointMp
     * property of the same Integer type, so the two property names differ.
     */
    private Integer is_point_mp;
    private Integer point;
    private Integer hasPic;
    /**
     * stock is an Integer capped at 2147483647, while the sales volume fields below are Long.
     * Integer arithmetic that passes that limit wraps to a negative number rather than failing.
     */
    private Integer stock;
    /**
     * compositeSort is an Integer stored as set. Nothing in this class computes it from the rank,
     * sales or rate fields.
     */
    private Integer compositeSort;
    private Integer liveStatus;
    private Integer isMainSeries;
    private Integer merchantType;
    /**
     * productName and englishName are independent strings: setting one never fills the other, and
     * either may be null or empty.
     */
    private String productName;
    private String englishName;
    private String code;
    /**
     * codeSearch is kept apart from code and never derived here, so a change to code leaves
     * codeSearch stale until a caller sets it too.
     */
    private String codeSearch;
    private String artNo;
    private String productCode;
    private String thirdCode;
    /**
     * barcode and ean_no are separate strings. Nothing here checks their length, their digits or
     * whether they agree.
     */
    private String barcode;
    private String ean_no;
    private String standard;
    /**
     * measurement_unit and measurement_unit_lan2 are independent, and neither falls back to the
     * other when null.
     */
    private String measurement_unit;
    private String measurement_unit_lan2;
    private String channelCode;
    /**
     * channelCodesSearch sits beside the single channelCode. This class keeps them independent and
     * fixes no format for either, so the writer and every reader must agree on one.
     */
    private String channelCodesSearch;
    private String channelNames;
    private String storeIdsSearch;
    /**
     * first_shelf_time is a String, while MerchantProduct keeps a Date of the same name, so a copy
     * needs a formatting step. The chosen format decides whether text order matches time order,
     * which holds only for fixed-width fields written most significant first.
     */
    private String first_shelf_time;
    private String picUrl;
    private String mpNameSearch;
    /**
     * merchant_categoryId is a String while categoryId above is a Long. They are separate fields,
     * and neither is filled from the other.
     */
    private String merchant_categoryId;
    private String merchantName_search;
    private String merchantName_segment;
    /**
     * cmsModuleId is a String, while CMSModuleInfo keeps cmsModuleId as a Long, so values crossing
     * between them need conversion; Long.valueOf on non-numeric text throws NumberFormatException.
     */
    private String cmsModuleId;
    private String saleAreaCodes;
    /**
     * seriesAttrValueIdSearch is held as text alongside attrValueId_search, and the two are set
     * independently.
     */
    private String seriesAttrValueIdSearch;
    private String areaCode;
    private String coverProvinceId;
    /**
     * subMerchantIds and scriptIds are single Strings that carry whatever text callers set; no
     * format is enforced here.
     */
    private String subMerchantIds;
    private String scriptIds;
    private String tag_words;
    private String join_field;
    /**
     * updateTime is text while create_time below is a Date, so the two use different
     * representations, and this class converts neither.
     */
    private String updateTime;
    /**
     * The _search fields from here down are all Strings, including ids such as brandId_search, so
     * the writer must turn numeric ids into text. This class fixes no separator or format.
     */
    private String brandId_search;
    private String brandName_search;
    private String categoryId_search;
    private String categoryName_search;
    private String navCategoryId_search;
    private String attrValue_search;
    private String attrValueId_search;
    private String merchantCategoryId_search;
    private String promotionId_search;
    private String promotionType_search;
    private String backPromotionType_search;
    /**
     * The four label code fields are independent strings; none is merged into or derived from
     * another here.
     */
    private String factLabelCodes_search;
    private String modelLabelCodes_search;
    private String predictLabelCodes_search;
    private String manualLabelCodes_search;
    /**
     * price and orgPrice are BigDecimal, whose equals compares scale: 10.0 and 10.00 are unequal
     * by equals, yet compareTo returns 0, so compare prices with compareTo. Nothing here requires
     * price to stay at or below orgPrice.
     */
    private BigDecimal price;
    private BigDecimal orgPrice;
    private BigDecimal pointAmount;
    /**
     * conversionsRates, returnOrderAmount, returnRate and promotionProductConversionRate have the
     * same names and BigDecimal type as in MerchantProductDailyDTO, so those values can be
     * assigned across without conversion.
     */
    private BigDecimal conversionsRates;
    private BigDecimal tax;
    /**
     * commodityCommission and tax are stored as given, with no scale or rounding applied, so a
     * value set as 0.130 keeps three decimal places.
     */
    private BigDecimal commodityCommission;
    private BigDecimal returnOrderAmount;
    private BigDecimal returnRate;
    private BigDecimal promotionProductConversionRate;
    /**
     * pv, uv, addCartNum, favoriteSkuNum and returnOrderNum match MerchantProductDailyDTO fields
     * in name and Long type. That class also has salesOrderNum, which has no field here.
     */
    private Long pv;
    private Long uv;
    private Long addCartNum;
    private Long favoriteSkuNum;
    private Long returnOrderNum;
    private Long ratingCount;
    private Long positiveCount;
    /**
     * positiveRate is a Double stored apart from ratingCount and positiveCount. It is never
     * recomputed when they change, so the three can disagree.
     */
    private Double positiveRate;
    private Double rate;
    /**
     * seasonWeight and rate are boxed Doubles, and null means unset. Double.equals treats NaN as
     * equal to NaN even though NaN == NaN is false.
     */
    private Double seasonWeight;
    /**
     * MerchantProduct keeps a Date create_time too, so assigning one to the other shares a single
     * Date instance between the two objects.
     */
    private Date create_time;
    /**
     * The sales volume fields are independent Longs. Nothing here keeps the period fields
     * consistent with one another or with volume4sale.
     */
    private Long volume4sale;
    private Long yesterdayVolume4sale;
    private Long weekVolume4sale;
    private Long monthVolume4sale;
    private Long seasonVolume4sale;
    private Long halfYearVolume4sale;
    private Long yearVolume4sale;
    private Long realVolume4sale;
    /**
     * The point volume set repeats the plain volume periods but has no counterpart to
     * realVolume4sale.
     */
    private Long pointVolume4sale;
    private Long pointYesterdayVolume4sale;
    private Long pointWeekVolume4sale;
    private Long pointMonthVolume4sale;
    private Long pointSeasonVolume4sale;
    private Long pointHalfYearVolume4sale;
    private Long pointYearVolume4sale;
    /**
     * cmsModuleDatas and coupon_theme_list hold maps with Object values, so readers must cast each
     * entry, and the compiler checks nothing about the keys or value types.
     */
    private List<Map<String, Object>> cmsModuleDatas;
    private List<Map<String, Object>> coupon_theme_list;
    /**
     * rank has the same Map<String, Double> type as MerchantProductRank.finalRank, so that map can
     * be stored here directly. After that, both objects share one map and see each other's
     * changes.
     */
    private Map<String, Double> rank;
    /**
     * rateVisibleMap is another String-to-Double map held by reference. In this code it is
     * unrelated to rate or positiveRate.
     */
    private Map<String, Double> rateVisibleMap;
    /**
     * For Java serialization to succeed, the runtime classes behind these List and Map fields must
     * be Serializable, as HashMap and ArrayList are. Otherwise writing the object throws
     * NotSerializableException.
     */
    private Map<String, String> customFields;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMmpId() {
        return mmpId;
    }

    public void setMmpId(Long mmpId) {
        this.mmpId = mmpId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getPlatformMpId() {
        return platformMpId;
    }

    public void setPlatformMpId(Long platformMpId) {
        this.platformMpId = platformMpId;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getParentMerchantId() {
        return parentMerchantId;
    }

    public void setParentMerchantId(Long parentMerchantId) {
        this.parentMerchantId = parentMerchantId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    /**
     * getIs_deleted yields the bean property is_deleted, while getIsNew yields isNew, so each
     * property name here follows its field's own spelling.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getUse_type() {
        return use_type;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }

    public Integer getCombine_type() {
        return combine_type;
    }

    public void setCombine_type(Integer combine_type) {
        this.combine_type = combine_type;
    }

    public Integer getMp_flag() {
        return mp_flag;
    }

    public void setMp_flag(Integer mp_flag) {
        this.mp_flag = mp_flag;
    }

    public Integer getCan_sale() {
        return can_sale;
    }

    /**
     * Takes a boxed Integer. MerchantProductCanSale.getCanSale returns the same type, so its
     * value, including null, passes straight through.
     */
    public void setCan_sale(Integer can_sale) {
        this.can_sale = can_sale;
    }

    public Integer getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(Integer storeStatus) {
        this.storeStatus = storeStatus;
    }

    public Integer getIsDistributionMp() {
        return isDistributionMp;
    }

    public void setIsDistributionMp(Integer isDistributionMp) {
        this.isDistributionMp = isDistributionMp;
    }

    public Integer getIs_point_mp() {
        return is_point_mp;
    }

    public void setIs_point_mp(Integer is_point_mp) {
        this.is_point_mp = is_point_mp;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getStock() {
        return stock;
    }

    /**
     * Accepts any Integer, including negative values and null; no floor at zero is applied.
     */
    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getCompositeSort() {
        return compositeSort;
    }

    public void setCompositeSort(Integer compositeSort) {
        this.compositeSort = compositeSort;
    }

    public Integer getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public Integer getIsMainSeries() {
        return isMainSeries;
    }

    public void setIsMainSeries(Integer isMainSeries) {
        this.isMainSeries = isMainSeries;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeSearch() {
        return codeSearch;
    }

    public void setCodeSearch(String codeSearch) {
        this.codeSearch = codeSearch;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getEan_no() {
        return ean_no;
    }

    public void setEan_no(String ean_no) {
        this.ean_no = ean_no;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getMeasurement_unit() {
        return measurement_unit;
    }

    public void setMeasurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }

    public String getMeasurement_unit_lan2() {
        return measurement_unit_lan2;
    }

    public void setMeasurement_unit_lan2(String measurement_unit_lan2) {
        this.measurement_unit_lan2 = measurement_unit_lan2;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCodesSearch() {
        return channelCodesSearch;
    }

    public void setChannelCodesSearch(String channelCodesSearch) {
        this.channelCodesSearch = channelCodesSearch;
    }

    public String getChannelNames() {
        return channelNames;
    }

    public void setChannelNames(String channelNames) {
        this.channelNames = channelNames;
    }

    public String getStoreIdsSearch() {
        return storeIdsSearch;
    }

    public void setStoreIdsSearch(String storeIdsSearch) {
        this.storeIdsSearch = storeIdsSearch;
    }

    public String getFirst_shelf_time() {
        return first_shelf_time;
    }

    /**
     * Takes whatever text the caller supplies. No parsing happens, so malformed text is stored and
     * only surfaces where the value is read.
     */
    public void setFirst_shelf_time(String first_shelf_time) {
        this.first_shelf_time = first_shelf_time;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMpNameSearch() {
        return mpNameSearch;
    }

    public void setMpNameSearch(String mpNameSearch) {
        this.mpNameSearch = mpNameSearch;
    }

    public String getMerchant_categoryId() {
        return merchant_categoryId;
    }

    public void setMerchant_categoryId(String merchant_categoryId) {
        this.merchant_categoryId = merchant_categoryId;
    }

    public String getMerchantName_search() {
        return merchantName_search;
    }

    public void setMerchantName_search(String merchantName_search) {
        this.merchantName_search = merchantName_search;
    }

    public String getMerchantName_segment() {
        return merchantName_segment;
    }

    public void setMerchantName_segment(String merchantName_segment) {
        this.merchantName_segment = merchantName_segment;
    }

    public String getCmsModuleId() {
        return cmsModuleId;
    }

    public void setCmsModuleId(String cmsModuleId) {
        this.cmsModuleId = cmsModuleId;
    }

    public String getSaleAreaCodes() {
        return saleAreaCodes;
    }

    public void setSaleAreaCodes(String saleAreaCodes) {
        this.saleAreaCodes = saleAreaCodes;
    }

    public String getSeriesAttrValueIdSearch() {
        return seriesAttrValueIdSearch;
    }

    public void setSeriesAttrValueIdSearch(String seriesAttrValueIdSearch) {
        this.seriesAttrValueIdSearch = seriesAttrValueIdSearch;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCoverProvinceId() {
        return coverProvinceId;
    }

    public void setCoverProvinceId(String coverProvinceId) {
        this.coverProvinceId = coverProvinceId;
    }

    public String getSubMerchantIds() {
        return subMerchantIds;
    }

    public void setSubMerchantIds(String subMerchantIds) {
        this.subMerchantIds = subMerchantIds;
    }

    public String getScriptIds() {
        return scriptIds;
    }

    public void setScriptIds(String scriptIds) {
        this.scriptIds = scriptIds;
    }

    public String getTag_words() {
        return tag_words;
    }

    public void setTag_words(String tag_words) {
        this.tag_words = tag_words;
    }

    public String getJoin_field() {
        return join_field;
    }

    public void setJoin_field(String join_field) {
        this.join_field = join_field;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBrandId_search() {
        return brandId_search;
    }

    public void setBrandId_search(String brandId_search) {
        this.brandId_search = brandId_search;
    }

    public String getBrandName_search() {
        return brandName_search;
    }

    public void setBrandName_search(String brandName_search) {
        this.brandName_search = brandName_search;
    }

    public String getCategoryId_search() {
        return categoryId_search;
    }

    public void setCategoryId_search(String categoryId_search) {
        this.categoryId_search = categoryId_search;
    }

    public String getCategoryName_search() {
        return categoryName_search;
    }

    public void setCategoryName_search(String categoryName_search) {
        this.categoryName_search = categoryName_search;
    }

    public String getNavCategoryId_search() {
        return navCategoryId_search;
    }

    public void setNavCategoryId_search(String navCategoryId_search) {
        this.navCategoryId_search = navCategoryId_search;
    }

    public String getAttrValue_search() {
        return attrValue_search;
    }

    public void setAttrValue_search(String attrValue_search) {
        this.attrValue_search = attrValue_search;
    }

    public String getAttrValueId_search() {
        return attrValueId_search;
    }

    public void setAttrValueId_search(String attrValueId_search) {
        this.attrValueId_search = attrValueId_search;
    }

    public String getMerchantCategoryId_search() {
        return merchantCategoryId_search;
    }

    public void setMerchantCategoryId_search(String merchantCategoryId_search) {
        this.merchantCategoryId_search = merchantCategoryId_search;
    }

    public String getPromotionId_search() {
        return promotionId_search;
    }

    public void setPromotionId_search(String promotionId_search) {
        this.promotionId_search = promotionId_search;
    }

    public String getPromotionType_search() {
        return promotionType_search;
    }

    public void setPromotionType_search(String promotionType_search) {
        this.promotionType_search = promotionType_search;
    }

    public String getBackPromotionType_search() {
        return backPromotionType_search;
    }

    public void setBackPromotionType_search(String backPromotionType_search) {
        this.backPromotionType_search = backPromotionType_search;
    }

    public String getFactLabelCodes_search() {
        return factLabelCodes_search;
    }

    public void setFactLabelCodes_search(String factLabelCodes_search) {
        this.factLabelCodes_search = factLabelCodes_search;
    }

    public String getModelLabelCodes_search() {
        return modelLabelCodes_search;
    }

    public void setModelLabelCodes_search(String modelLabelCodes_search) {
        this.modelLabelCodes_search = modelLabelCodes_search;
    }

    public String getPredictLabelCodes_search() {
        return predictLabelCodes_search;
    }

    public void setPredictLabelCodes_search(String predictLabelCodes_search) {
        this.predictLabelCodes_search = predictLabelCodes_search;
    }

    public String getManualLabelCodes_search() {
        return manualLabelCodes_search;
    }

    public void setManualLabelCodes_search(String manualLabelCodes_search) {
        this.manualLabelCodes_search = manualLabelCodes_search;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Stores the BigDecimal as passed. Since BigDecimal is immutable, later arithmetic by the
     * caller returns new objects and never alters this field.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(BigDecimal orgPrice) {
        this.orgPrice = orgPrice;
    }

    public BigDecimal getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(BigDecimal pointAmount) {
        this.pointAmount = pointAmount;
    }

    public BigDecimal getConversionsRates() {
        return conversionsRates;
    }

    public void setConversionsRates(BigDecimal conversionsRates) {
        this.conversionsRates = conversionsRates;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getCommodityCommission() {
        return commodityCommission;
    }

    public void setCommodityCommission(BigDecimal commodityCommission) {
        this.commodityCommission = commodityCommission;
    }

    public BigDecimal getReturnOrderAmount() {
        return returnOrderAmount;
    }

    public void setReturnOrderAmount(BigDecimal returnOrderAmount) {
        this.returnOrderAmount = returnOrderAmount;
    }

    public BigDecimal getReturnRate() {
        return returnRate;
    }

    public void setReturnRate(BigDecimal returnRate) {
        this.returnRate = returnRate;
    }

    public BigDecimal getPromotionProductConversionRate() {
        return promotionProductConversionRate;
    }

    public void setPromotionProductConversionRate(BigDecimal promotionProductConversionRate) {
        this.promotionProductConversionRate = promotionProductConversionRate;
    }

    public Long getPv() {
        return pv;
    }

    public void setPv(Long pv) {
        this.pv = pv;
    }

    public Long getUv() {
        return uv;
    }

    public void setUv(Long uv) {
        this.uv = uv;
    }

    public Long getAddCartNum() {
        return addCartNum;
    }

    public void setAddCartNum(Long addCartNum) {
        this.addCartNum = addCartNum;
    }

    public Long getFavoriteSkuNum() {
        return favoriteSkuNum;
    }

    public void setFavoriteSkuNum(Long favoriteSkuNum) {
        this.favoriteSkuNum = favoriteSkuNum;
    }

    public Long getReturnOrderNum() {
        return returnOrderNum;
    }

    public void setReturnOrderNum(Long returnOrderNum) {
        this.returnOrderNum = returnOrderNum;
    }

    public Long getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Long getPositiveCount() {
        return positiveCount;
    }

    public void setPositiveCount(Long positiveCount) {
        this.positiveCount = positiveCount;
    }

    public Double getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(Double positiveRate) {
        this.positiveRate = positiveRate;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getSeasonWeight() {
        return seasonWeight;
    }

    public void setSeasonWeight(Double seasonWeight) {
        this.seasonWeight = seasonWeight;
    }

    /**
     * Returns the stored Date, so calling setTime on the result changes this object's create_time.
     */
    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

    /**
     * Stores the value as given; negative numbers and null are not rejected.
     */
    public void setVolume4sale(Long volume4sale) {
        this.volume4sale = volume4sale;
    }

    public Long getYesterdayVolume4sale() {
        return yesterdayVolume4sale;
    }

    public void setYesterdayVolume4sale(Long yesterdayVolume4sale) {
        this.yesterdayVolume4sale = yesterdayVolume4sale;
    }

    public Long getWeekVolume4sale() {
        return weekVolume4sale;
    }

    public void setWeekVolume4sale(Long weekVolume4sale) {
        this.weekVolume4sale = weekVolume4sale;
    }

    public Long getMonthVolume4sale() {
        return monthVolume4sale;
    }

    public void setMonthVolume4sale(Long monthVolume4sale) {
        this.monthVolume4sale = monthVolume4sale;
    }

    public Long getSeasonVolume4sale() {
        return seasonVolume4sale;
    }

    public void setSeasonVolume4sale(Long seasonVolume4sale) {
        this.seasonVolume4sale = seasonVolume4sale;
    }

    public Long getHalfYearVolume4sale() {
        return halfYearVolume4sale;
    }

    public void setHalfYearVolume4sale(Long halfYearVolume4sale) {
        this.halfYearVolume4sale = halfYearVolume4sale;
    }

    public Long getYearVolume4sale() {
        return yearVolume4sale;
    }

    public void setYearVolume4sale(Long yearVolume4sale) {
        this.yearVolume4sale = yearVolume4sale;
    }

    public Long getRealVolume4sale() {
        return realVolume4sale;
    }

    public void setRealVolume4sale(Long realVolume4sale) {
        this.realVolume4sale = realVolume4sale;
    }

    public Long getPointVolume4sale() {
        return pointVolume4sale;
    }

    public void setPointVolume4sale(Long pointVolume4sale) {
        this.pointVolume4sale = pointVolume4sale;
    }

    public Long getPointYesterdayVolume4sale() {
        return pointYesterdayVolume4sale;
    }

    public void setPointYesterdayVolume4sale(Long pointYesterdayVolume4sale) {
        this.pointYesterdayVolume4sale = pointYesterdayVolume4sale;
    }

    public Long getPointWeekVolume4sale() {
        return pointWeekVolume4sale;
    }

    public void setPointWeekVolume4sale(Long pointWeekVolume4sale) {
        this.pointWeekVolume4sale = pointWeekVolume4sale;
    }

    public Long getPointMonthVolume4sale() {
        return pointMonthVolume4sale;
    }

    public void setPointMonthVolume4sale(Long pointMonthVolume4sale) {
        this.pointMonthVolume4sale = pointMonthVolume4sale;
    }

    public Long getPointSeasonVolume4sale() {
        return pointSeasonVolume4sale;
    }

    public void setPointSeasonVolume4sale(Long pointSeasonVolume4sale) {
        this.pointSeasonVolume4sale = pointSeasonVolume4sale;
    }

    public Long getPointHalfYearVolume4sale() {
        return pointHalfYearVolume4sale;
    }

    public void setPointHalfYearVolume4sale(Long pointHalfYearVolume4sale) {
        this.pointHalfYearVolume4sale = pointHalfYearVolume4sale;
    }

    public Long getPointYearVolume4sale() {
        return pointYearVolume4sale;
    }

    public void setPointYearVolume4sale(Long pointYearVolume4sale) {
        this.pointYearVolume4sale = pointYearVolume4sale;
    }

    public List<Map<String, Object>> getCmsModuleDatas() {
        return cmsModuleDatas;
    }

    public void setCmsModuleDatas(List<Map<String, Object>> cmsModuleDatas) {
        this.cmsModuleDatas = cmsModuleDatas;
    }

    /**
     * Returns the live list, so adding or removing entries through the result changes this
     * document's coupon_theme_list.
     */
    public List<Map<String, Object>> getCoupon_theme_list() {
        return coupon_theme_list;
    }

    public void setCoupon_theme_list(List<Map<String, Object>> coupon_theme_list) {
        this.coupon_theme_list = coupon_theme_list;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's edits alter this document's rank.
     */
    public Map<String, Double> getRank() {
        return rank;
    }

    public void setRank(Map<String, Double> rank) {
        this.rank = rank;
    }

    public Map<String, Double> getRateVisibleMap() {
        return rateVisibleMap;
    }

    public void setRateVisibleMap(Map<String, Double> rateVisibleMap) {
        this.rateVisibleMap = rateVisibleMap;
    }

    /**
     * customFields is a String-to-String map returned by reference, so entries added through the
     * result become part of this document.
     */
    public Map<String, String> getCustomFields() {
        return customFields;
    }

    /**
     * Keeps the caller's map instance, so later changes the caller makes to that map show up in
     * this document too.
     */
    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }
}
