/*
 * Holds one merchant product's fields as plain JavaBean state: each private field has a getter
 * that returns it as stored and a setter that replaces it, with no validation, copying or derived
 * values. Besides these accessors, the three tag-word methods are the only members, and they add
 * into tagWordsSet or needSegmentTagWordsSet in place. Scalar fields start null except hasPic,
 * stock and priceLevel; the List fields, finalRank and customFields also start null. No call order
 * is required, but a setter given null for an initialized collection makes later in-place adds
 * throw. The class implements Serializable without declaring serialVersionUID, so the runtime
 * computes one from the class shape and any field change alters it.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A merchant product as the index processors build it up; the label, rank and tag-word collections start empty.
 */
public class BusinessProduct implements Serializable {

    /**
     * Identifiers here are boxed Longs that start null. Compare them with equals, not ==:
     * Long.valueOf caches only -128 to 127, so two separately boxed values of 1000 can be unequal
     * under ==.
     */
    private Long id;
    private Long mmpId;
    private Long productId;
    private Long platformMpId;
    private Long refId;
    /**
     * Its accessors keep the underscore, getMerchant_product_id and setMerchant_product_id, as do
     * the other snake_case fields; JavaBeans introspection derives each property name from these
     * accessor names, so renaming a field's accessors renames the property.
     */
    private Long merchant_product_id;
    private Long merchantId;
    private Long parentMerchantId;
    private Long brandId;
    private Long categoryId;
    private Long companyId;
    private Long parentId;
    private Long storeId;
    private Long itemId;
    /**
     * Integer codes and flags below start null, and the class gives no meaning to any particular
     * value. Unboxing a null one, as in int t = getType(), throws NullPointerException.
     */
    private Integer typeOfProduct;
    private Integer type;
    private Integer isNew;
    /**
     * Flags such as is_deleted and is_available are Integers rather than booleans, so any int,
     * negatives included, is stored as given.
     */
    private Integer is_deleted;
    private Integer is_available;
    private Integer dataType;
    private Integer useType;
    private Integer combineType;
    private Integer mp_flag;
    private Integer can_sale;
    private Integer storeStatus;
    private Integer isDistributionMp;
    private Integer is_point_mp;
    /**
     * point is an Integer while pointAmount is a BigDecimal; the class relates neither to the
     * other.
     */
    private Integer point;
    /**
     * hasPic, stock and priceLevel are the only scalar fields with a start value: a fresh instance
     * returns 0 from each getter instead of null, so unboxing them cannot fail until a setter
     * stores null.
     */
    private Integer hasPic = 0;
    private Integer stock = 0;
    private Integer priceLevel = 0;
    private Integer liveStatus;
    private Integer isMainSeries;
    private Integer merchantType;
    /**
     * Text fields start null and are stored verbatim; nothing here trims them, checks their length
     * or turns an empty string into null.
     */
    private String chinese_name;
    private String english_name;
    private String subtitle;
    /**
     * Each _lan2 field sits beside its base field and is set on its own; one being null says
     * nothing about the other.
     */
    private String subtitle_lan2;
    private String code;
    private String artNo;
    private String productCode;
    private String thirdCode;
    private String barcode;
    private String ean_no;
    private String standard;
    private String measurement_unit;
    private String measurement_unit_lan2;
    private String channelCode;
    /**
     * Each Search or _search field is a single String; the class never splits or joins it, so any
     * separator inside is whatever the caller that set it used.
     */
    private String channelCodesSearch;
    private String channelMode;
    private String channelNames;
    private String storeIdsSearch;
    /**
     * A String, not a Date: no parsing or time-zone handling happens here, and any ordering a
     * caller applies to it is by text.
     */
    private String first_shelf_time;
    private String picUrl;
    private String mpNameSearch;
    private String categoryNameBuff;
    private String merchant_categoryId;
    private String merchantName_search;
    private String merchantName_segment;
    private String merchant_cate_tree_node_ids;
    private String cmsModuleId;
    /**
     * saleAreaCodes and areaCode are Strings, while Area.code is a Long; the class performs no
     * conversion between them.
     */
    private String saleAreaCodes;
    private String seriesAttrValueIdSearch;
    private String areaCode;
    private String coverProvinceId;
    private String subMerchantIds;
    private String scriptIds;
    /**
     * brandId_search is kept apart from brandId: setting one leaves the other as it was, so
     * keeping the pair in step is the caller's job. The same holds for categoryId and
     * categoryId_search.
     */
    private String brandId_search;
    private String brandName_search;
    private String categoryId_search;
    private String categoryName_search;
    private String navCategoryId_search;
    private String notLeafCategoryName_search;
    /**
     * These two Strings are separate from the attrValueIds set; adding an id to the set changes
     * neither string.
     */
    private String attrValue_search;
    private String attrValueId_search;
    private String merchantCategoryId_search;
    private String promotionId_search;
    private String promotionType_search;
    private String backPromotionType_search;
    /**
     * manual_label_id_search is independent of manualLabelCodes; neither accessor updates the
     * other.
     */
    private String combine_label_id_search;
    private String manual_label_id_search;
    /**
     * Money and ratio fields use BigDecimal, so test numeric equality with compareTo: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    private BigDecimal price;
    private BigDecimal orgPrice;
    private BigDecimal pointAmount;
    /**
     * BigDecimal values are immutable and carry their own scale; this class applies no rounding or
     * scale to any of them.
     */
    private BigDecimal conversionsRates;
    private BigDecimal tax;
    private BigDecimal commodityCommission;
    private BigDecimal returnOrderAmount;
    private BigDecimal returnRate;
    private BigDecimal promotionProductConversionRate;
    /**
     * Counters are Longs that start null; adding two with + unboxes both, so one unset counter
     * makes the sum throw NullPointerException.
     */
    private Long pv;
    private Long uv;
    private Long addCartNum;
    private Long favoriteSkuNum;
    private Long salesOrderNum;
    private Long returnOrderNum;
    private Long ratingCount;
    private Long positiveCount;
    /**
     * Nothing here derives positiveRate from positiveCount and ratingCount: after storing 45 and
     * 50, getPositiveRate still returns null until setPositiveRate is called.
     */
    private Double positiveRate;
    private Double rate;
    /**
     * seasonWeight is a Double rather than a BigDecimal, so it is subject to binary rounding; 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private Double seasonWeight;
    /**
     * java.util.Date is mutable; the accessors below share the stored instance with callers.
     */
    private Date create_time;
    /**
     * Sales-volume counters for different periods are independent fields; the class computes no
     * total and checks no relation between them, such as a week figure against a month figure.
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
     * The point-prefixed volume counters form a second group of the same shape, also unrelated in
     * code to the group above.
     */
    private Long pointVolume4sale;
    private Long pointYesterdayVolume4sale;
    private Long pointWeekVolume4sale;
    private Long pointMonthVolume4sale;
    private Long pointSeasonVolume4sale;
    private Long pointHalfYearVolume4sale;
    private Long pointYearVolume4sale;
    /**
     * Nests products of this same type with no limit on depth; Java serialization writes the
     * nested products with their parent and records a product reached twice as a back-reference
     * rather than a second copy.
     */
    private List<BusinessProduct> storeMerchantProducts;
    /**
     * promotionStart, promotionEnd, promotionIdList and promotionTypeList are separate lists that
     * start null; nothing here checks that their sizes match.
     */
    private List<Date> promotionStart;
    private List<Date> promotionEnd;
    private List<Long> promotionIdList;
    private List<Integer> promotionTypeList;
    private List<CouponDTO> couponList;
    /**
     * Map values are typed Object, so a reader must cast each one; a wrong cast fails with
     * ClassCastException where the value is read, not here.
     */
    private List<Map<String, Object>> cmsModuleDatas;
    private List<Rate> mpRates;
    /**
     * finalRank starts null, unlike rank, so getFinalRank().get(k) throws NullPointerException on
     * a fresh instance. Once set, get on a missing key returns null, and unboxing that into a
     * double throws.
     */
    private Map<String, Double> finalRank;
    /**
     * customFields likewise stays null until a map is set.
     */
    private Map<String, String> customFields;
    /**
     * HashSet fields collapse duplicates and keep no order: adding 7 twice to attrValueIds leaves
     * size 1, and iteration order may differ from insertion order.
     */
    private Set<Long> attrValueIds = new HashSet<>();
    private Set<String> attrCodes = new HashSet<>();
    /**
     * Two-level map with no inner maps at the start, so getRank().get(k) returns null until a map
     * is put under k; computeIfAbsent creates one in a single step.
     */
    private Map<String, Map<String, Double>> rank = new HashMap<>();
    private Map<String, Double> rateVisibleMap = new HashMap<>();
    /**
     * The four label-code sets are independent; a code may sit in several at once, since nothing
     * here checks overlap.
     */
    private Set<String> factLabelCodes = new HashSet<>();
    private Set<String> modelLabelCodes = new HashSet<>();
    private Set<String> predictLabelCodes = new HashSet<>();
    private Set<String> manualLabelCodes = new HashSet<>();
    private Set<String> subCodeSet = new HashSet<>();
    private Set<String> tagWordsSet = new HashSet<>();
    /**
     * Kept separate from tagWordsSet: addToNeedSegmentTagWordsSet does not add to tagWordsSet, and
     * addToTagWordsSet does not add here.
     */
    private Set<String> needSegmentTagWordsSet = new HashSet<>();

    /**
     * Adds into whichever set tagWordsSet currently points at, so after setTagWordsSet the word
     * lands in the caller's set. A duplicate is ignored, null is accepted as an element, and if
     * the set was replaced with null this throws NullPointerException.
     */
    public void addToTagWordsSet(String word) {
        tagWordsSet.add(word);
    }

    /**
     * Copies each element of words into tagWordsSet, so later changes to words do not reach the
     * set; given [a, b, a], two entries are added. A null collection throws NullPointerException.
     */
    public void addAllToTagWordsSet(Collection<String> words) {
        tagWordsSet.addAll(words);
    }

    /**
     * Works like addToTagWordsSet but targets needSegmentTagWordsSet, with the same null and
     * duplicate outcomes.
     */
    public void addToNeedSegmentTagWordsSet(String word) {
        needSegmentTagWordsSet.add(word);
    }

    /**
     * Each getter returns its field as stored and each setter overwrites it without checks or
     * copying; reference-typed values are therefore shared with the caller.
     */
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

    public Long getMerchant_product_id() {
        return merchant_product_id;
    }

    public void setMerchant_product_id(Long merchant_product_id) {
        this.merchant_product_id = merchant_product_id;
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

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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
     * Returns null, not 0, until setIs_deleted is called, so a check such as getIs_deleted() == 1
     * throws NullPointerException on a fresh instance.
     */
    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    public Integer getIs_available() {
        return is_available;
    }

    public void setIs_available(Integer is_available) {
        this.is_available = is_available;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Integer getCombineType() {
        return combineType;
    }

    public void setCombineType(Integer combineType) {
        this.combineType = combineType;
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

    /**
     * Returns 0 on a fresh instance because of the field's start value; after setHasPic(null) it
     * returns null like the other Integer getters.
     */
    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(Integer priceLevel) {
        this.priceLevel = priceLevel;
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

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle_lan2() {
        return subtitle_lan2;
    }

    public void setSubtitle_lan2(String subtitle_lan2) {
        this.subtitle_lan2 = subtitle_lan2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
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

    public String getCategoryNameBuff() {
        return categoryNameBuff;
    }

    public void setCategoryNameBuff(String categoryNameBuff) {
        this.categoryNameBuff = categoryNameBuff;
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

    public String getMerchant_cate_tree_node_ids() {
        return merchant_cate_tree_node_ids;
    }

    public void setMerchant_cate_tree_node_ids(String merchant_cate_tree_node_ids) {
        this.merchant_cate_tree_node_ids = merchant_cate_tree_node_ids;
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

    public String getNotLeafCategoryName_search() {
        return notLeafCategoryName_search;
    }

    public void setNotLeafCategoryName_search(String notLeafCategoryName_search) {
        this.notLeafCategoryName_search = notLeafCategoryName_search;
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

    public String getCombine_label_id_search() {
        return combine_label_id_search;
    }

    public void setCombine_label_id_search(String combine_label_id_search) {
        this.combine_label_id_search = combine_label_id_search;
    }

    public String getManual_label_id_search() {
        return manual_label_id_search;
    }

    public void setManual_label_id_search(String manual_label_id_search) {
        this.manual_label_id_search = manual_label_id_search;
    }

    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, a caller cannot change this
     * product's price through the returned value.
     */
    public BigDecimal getPrice() {
        return price;
    }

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

    public Long getSalesOrderNum() {
        return salesOrderNum;
    }

    public void setSalesOrderNum(Long salesOrderNum) {
        this.salesOrderNum = salesOrderNum;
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
     * Returns the stored Date itself, so calling setTime on the result changes this product's
     * create_time.
     */
    public Date getCreate_time() {
        return create_time;
    }

    /**
     * Stores the caller's Date reference; later changes the caller makes to that Date show up here
     * too.
     */
    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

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

    /**
     * Returns the live list, or null if none was set; adding to the result adds to this product.
     */
    public List<BusinessProduct> getStoreMerchantProducts() {
        return storeMerchantProducts;
    }

    /**
     * Keeps the list reference given, so the caller and this product then share one list.
     */
    public void setStoreMerchantProducts(List<BusinessProduct> storeMerchantProducts) {
        this.storeMerchantProducts = storeMerchantProducts;
    }

    /**
     * Returns the stored list, or null; its Date elements are mutable and shared with whoever set
     * them.
     */
    public List<Date> getPromotionStart() {
        return promotionStart;
    }

    public void setPromotionStart(List<Date> promotionStart) {
        this.promotionStart = promotionStart;
    }

    public List<Date> getPromotionEnd() {
        return promotionEnd;
    }

    public void setPromotionEnd(List<Date> promotionEnd) {
        this.promotionEnd = promotionEnd;
    }

    public List<Long> getPromotionIdList() {
        return promotionIdList;
    }

    public void setPromotionIdList(List<Long> promotionIdList) {
        this.promotionIdList = promotionIdList;
    }

    public List<Integer> getPromotionTypeList() {
        return promotionTypeList;
    }

    public void setPromotionTypeList(List<Integer> promotionTypeList) {
        this.promotionTypeList = promotionTypeList;
    }

    public List<CouponDTO> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponDTO> couponList) {
        this.couponList = couponList;
    }

    /**
     * Returns the stored list of untyped maps, or null if none was set.
     */
    public List<Map<String, Object>> getCmsModuleDatas() {
        return cmsModuleDatas;
    }

    public void setCmsModuleDatas(List<Map<String, Object>> cmsModuleDatas) {
        this.cmsModuleDatas = cmsModuleDatas;
    }

    public List<Rate> getMpRates() {
        return mpRates;
    }

    public void setMpRates(List<Rate> mpRates) {
        this.mpRates = mpRates;
    }

    /**
     * Returns null on any instance never given a map, so callers that iterate must check first.
     */
    public Map<String, Double> getFinalRank() {
        return finalRank;
    }

    public void setFinalRank(Map<String, Double> finalRank) {
        this.finalRank = finalRank;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }

    /**
     * Returns the live set, not a copy; getAttrValueIds().add(x) changes this product directly.
     */
    public Set<Long> getAttrValueIds() {
        return attrValueIds;
    }

    /**
     * Replaces the set rather than merging: entries in the previous set are dropped from this
     * product. Passing null makes later getAttrValueIds().add calls throw NullPointerException.
     */
    public void setAttrValueIds(Set<Long> attrValueIds) {
        this.attrValueIds = attrValueIds;
    }

    public Set<String> getAttrCodes() {
        return attrCodes;
    }

    public void setAttrCodes(Set<String> attrCodes) {
        this.attrCodes = attrCodes;
    }

    /**
     * Returns the live outer map; changes made through it, or through any inner map it holds,
     * change this product.
     */
    public Map<String, Map<String, Double>> getRank() {
        return rank;
    }

    /**
     * Replaces the whole two-level map; passing null drops the empty map the field started with.
     */
    public void setRank(Map<String, Map<String, Double>> rank) {
        this.rank = rank;
    }

    /**
     * Returns the live map, empty on a fresh instance; get on a missing key returns null.
     */
    public Map<String, Double> getRateVisibleMap() {
        return rateVisibleMap;
    }

    public void setRateVisibleMap(Map<String, Double> rateVisibleMap) {
        this.rateVisibleMap = rateVisibleMap;
    }

    /**
     * Returns the live set; each label-code getter below does the same for its own set.
     */
    public Set<String> getFactLabelCodes() {
        return factLabelCodes;
    }

    public void setFactLabelCodes(Set<String> factLabelCodes) {
        this.factLabelCodes = factLabelCodes;
    }

    public Set<String> getModelLabelCodes() {
        return modelLabelCodes;
    }

    public void setModelLabelCodes(Set<String> modelLabelCodes) {
        this.modelLabelCodes = modelLabelCodes;
    }

    public Set<String> getPredictLabelCodes() {
        return predictLabelCodes;
    }

    public void setPredictLabelCodes(Set<String> predictLabelCodes) {
        this.predictLabelCodes = predictLabelCodes;
    }

    public Set<String> getManualLabelCodes() {
        return manualLabelCodes;
    }

    public void setManualLabelCodes(Set<String> manualLabelCodes) {
        this.manualLabelCodes = manualLabelCodes;
    }

    /**
     * Returns the live set, empty on a fresh instance.
     */
    public Set<String> getSubCodeSet() {
        return subCodeSet;
    }

    public void setSubCodeSet(Set<String> subCodeSet) {
        this.subCodeSet = subCodeSet;
    }

    /**
     * Returns the same set the add methods write into, so words added by addToTagWordsSet appear
     * in it at once.
     */
    public Set<String> getTagWordsSet() {
        return tagWordsSet;
    }

    /**
     * Changes where addToTagWordsSet and addAllToTagWordsSet write: they add into the set given
     * here. An unmodifiable set makes them throw UnsupportedOperationException, and null makes
     * them throw NullPointerException.
     */
    public void setTagWordsSet(Set<String> tagWordsSet) {
        this.tagWordsSet = tagWordsSet;
    }

    /**
     * Returns the live set that addToNeedSegmentTagWordsSet fills.
     */
    public Set<String> getNeedSegmentTagWordsSet() {
        return needSegmentTagWordsSet;
    }

    /**
     * Redirects addToNeedSegmentTagWordsSet to the given set, with the same null and
     * unmodifiable-set outcomes as setTagWordsSet.
     */
    public void setNeedSegmentTagWordsSet(Set<String> needSegmentTagWordsSet) {
        this.needSegmentTagWordsSet = needSegmentTagWordsSet;
    }
}
