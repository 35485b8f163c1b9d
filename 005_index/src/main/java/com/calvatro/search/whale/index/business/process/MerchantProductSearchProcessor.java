/*
 * Builds a MerchantProductSearch document from a BusinessProduct record. The static doConvert
 * copies fields across and renames some. It also joins several collections into space-separated
 * token strings and derives an index id, a combined sort key, a lowercase code and a formatted
 * coupon list. convert wraps it: it returns null for a null product. When the company's
 * isMcategoryUsePlatformCategory setting is on, convert replaces the merchant category fields with
 * the navigation category ones. Each processor instance fetches its ConfigService bean from
 * ProcessorApplication when it is built.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.api.model.MerchantProductFlag;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.CouponDTO;
import com.calvatro.search.whale.data.model.MerchantProductSearch;
import com.calvatro.search.whale.data.service.ConfigService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductSearchProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MerchantProductSearchProcessor extends BaseMerchantProductSearchProcessor {
    private static Logger log = LoggerFactory.getLogger(MerchantProductSearchProcessor.class);
    /**
     * A single space serves two jobs: it joins collection fields into one token string, and in
     * convert it splits the navigation category string so the first id can be taken.
     */
    private static final String BLANK = " ";

    /**
     * Fetched from ProcessorApplication as each instance is built; convert reads the per-company
     * category setting from it.
     */
    ConfigService configService = (ConfigService)ProcessorApplication.getBean("configService");

    public MerchantProductSearchProcessor(){
        super();
    }
    /**
     * A null product returns null before any config lookup. The setting is read on every call for
     * the product's companyId, with false passed as the default, so companies can differ. When it
     * is on and the navigation category search string is not blank, that string replaces the
     * merchant category search field, and its first space-separated token becomes
     * merchant_categoryId. A blank navigation string keeps the merchant values that doConvert
     * copied.
     */
    @Override
    public MerchantProductSearch convert(BusinessProduct businessProduct, String updateTime) throws Exception {
        if(businessProduct == null){
            return null;
        }
        boolean isMcategoryUsePlatformCategory = configService.getBool("isMcategoryUsePlatformCategory", false, businessProduct.getCompanyId());
        MerchantProductSearch merchantProductSearch =  doConvert(businessProduct,updateTime);

        if(isMcategoryUsePlatformCategory){
            String navCategoryIdSearch = businessProduct.getNavCategoryId_search();
            if(StringUtils.isNotBlank(navCategoryIdSearch)) {
                merchantProductSearch.setMerchantCategoryId_search(navCategoryIdSearch);
                // Example: " 101 2005 30007" trims to "101 2005 30007", and splitting on single
                // spaces gives "101" as merchant_categoryId. The trim matters because a leading
                // space would make the first token the empty string.
                String merchantCateoryId = navCategoryIdSearch.trim().split(BLANK)[0];
                merchantProductSearch.setMerchant_categoryId(merchantCateoryId);
            }
        }
        return merchantProductSearch;
    }

    /**
     * Makes no config lookup, so the result depends only on the product and updateTime; convert
     * adds the category override on top. Every call builds a new document.
     */
    public static MerchantProductSearch doConvert(BusinessProduct businessProduct,String updateTime){
        MerchantProductSearch merchantProductSearch = new MerchantProductSearch();
        // Index id is "mp_" + channelCode + "_" + id + "_" + storeId. For example, channel "C1",
        // id 5 and store 9 give "mp_C1_5_9", so the same product id in another channel or store
        // gets a different id. A null part appears as the text "null".
        merchantProductSearch.setIndexId("mp_" + businessProduct.getChannelCode() + "_" + businessProduct.getId() + "_" + businessProduct.getStoreId());
        merchantProductSearch.setId(businessProduct.getId());
        Long parentId = businessProduct.getMp_flag().equals(MerchantProductFlag.STORE_CHANNEL_PRODUCT.getMpFlag()) ? businessProduct.getStoreId() : businessProduct.getMerchantId();
        // Every document built here gets the fixed join value "mp".
        merchantProductSearch.setJoin_field("mp");
        merchantProductSearch.setAttrValue_search(businessProduct.getAttrValue_search());
        // Attribute codes become one string of space-separated tokens, so codes A1 and B2 give "A1
        // B2"; the label code fields further down use the same pattern.
        merchantProductSearch.setAttrValueId_search(org.apache.commons.lang3.StringUtils.join(businessProduct.getAttrCodes(), BLANK));
        merchantProductSearch.setBrandId_search(businessProduct.getBrandId_search());
        merchantProductSearch.setBrandName_search(businessProduct.getBrandName_search());
        merchantProductSearch.setCategoryId(businessProduct.getCategoryId());
        merchantProductSearch.setCategoryId_search(businessProduct.getCategoryId_search());
        merchantProductSearch.setCategoryName_search(businessProduct.getCategoryName_search());
        merchantProductSearch.setCoverProvinceId(businessProduct.getCoverProvinceId());
        merchantProductSearch.setCompanyId(businessProduct.getCompanyId());
        merchantProductSearch.setCreate_time(businessProduct.getCreate_time());
        merchantProductSearch.setEan_no(businessProduct.getEan_no());
        merchantProductSearch.setCode(businessProduct.getCode());
        merchantProductSearch.setIs_deleted(businessProduct.getIs_deleted());
        merchantProductSearch.setIsNew(businessProduct.getIsNew());
        merchantProductSearch.setMerchantCategoryId_search(businessProduct.getMerchantCategoryId_search());
        merchantProductSearch.setMerchantId(businessProduct.getMerchantId());
        merchantProductSearch.setMerchant_categoryId(businessProduct.getMerchant_categoryId());
        merchantProductSearch.setMerchantName_search(businessProduct.getMerchantName_search());
        merchantProductSearch.setMerchantName_segment(businessProduct.getMerchantName_segment());
        merchantProductSearch.setNavCategoryId_search(businessProduct.getNavCategoryId_search());
        merchantProductSearch.setPicUrl(businessProduct.getPicUrl());
        // The source's chinese_name and english_name land in productName and englishName.
        merchantProductSearch.setProductName(businessProduct.getChinese_name());
        merchantProductSearch.setEnglishName(businessProduct.getEnglish_name());
        merchantProductSearch.setPrice(businessProduct.getPrice());
        merchantProductSearch.setOrgPrice(businessProduct.getOrgPrice());
        merchantProductSearch.setProductId(businessProduct.getProductId());
        merchantProductSearch.setPlatformMpId(businessProduct.getPlatformMpId());
        // The composite sort key ORs hasPic and stock together. A product with a picture but no
        // stock and one with stock but no picture both get a set key; only a product lacking both
        // stays unset.
        merchantProductSearch.setCompositeSort(businessProduct.getHasPic() | businessProduct.getStock());
        merchantProductSearch.setTag_words(org.apache.commons.lang3.StringUtils.join(businessProduct.getTagWordsSet(), BLANK));
        merchantProductSearch.setTax(businessProduct.getTax());
        merchantProductSearch.setParentId(businessProduct.getParentId());
        merchantProductSearch.setSeriesAttrValueIdSearch(businessProduct.getSeriesAttrValueIdSearch());
        merchantProductSearch.setType(businessProduct.getType());
        merchantProductSearch.setIsMainSeries(businessProduct.getIsMainSeries());
        merchantProductSearch.setTypeOfProduct(businessProduct.getTypeOfProduct());
        merchantProductSearch.setMerchantType(businessProduct.getMerchantType());
        merchantProductSearch.setVolume4sale(businessProduct.getVolume4sale());
        merchantProductSearch.setYesterdayVolume4sale(businessProduct.getYesterdayVolume4sale());
        merchantProductSearch.setWeekVolume4sale(businessProduct.getWeekVolume4sale());
        merchantProductSearch.setMonthVolume4sale(businessProduct.getMonthVolume4sale());
        merchantProductSearch.setSeasonVolume4sale(businessProduct.getSeasonVolume4sale());
        merchantProductSearch.setHalfYearVolume4sale(businessProduct.getHalfYearVolume4sale());
        merchantProductSearch.setYearVolume4sale(businessProduct.getYearVolume4sale());
        merchantProductSearch.setMeasurement_unit(businessProduct.getMeasurement_unit());
        merchantProductSearch.setMeasurement_unit_lan2(businessProduct.getMeasurement_unit_lan2());
        merchantProductSearch.setAreaCode(businessProduct.getAreaCode());
        merchantProductSearch.setStandard(businessProduct.getStandard());
        merchantProductSearch.setProductCode(businessProduct.getProductCode());
        // updateTime comes from the caller rather than the product, so every document converted
        // with the same argument carries the same stamp.
        merchantProductSearch.setUpdateTime(updateTime);
        merchantProductSearch.setRate(businessProduct.getRate());
        merchantProductSearch.setRatingCount(businessProduct.getRatingCount());
        merchantProductSearch.setPositiveRate(businessProduct.getPositiveRate());
        merchantProductSearch.setRealVolume4sale(businessProduct.getRealVolume4sale());
        merchantProductSearch.setSeasonWeight(businessProduct.getSeasonWeight());
        merchantProductSearch.setStock(businessProduct.getStock());
        merchantProductSearch.setHasPic(businessProduct.getHasPic());
        merchantProductSearch.setPromotionId_search(businessProduct.getPromotionId_search());
        merchantProductSearch.setPromotionType_search(businessProduct.getPromotionType_search());
        merchantProductSearch.setBackPromotionType_search(businessProduct.getBackPromotionType_search());
        merchantProductSearch.setScriptIds(businessProduct.getScriptIds());
        merchantProductSearch.setSaleAreaCodes(businessProduct.getSaleAreaCodes());
        merchantProductSearch.setFirst_shelf_time(businessProduct.getFirst_shelf_time());
        merchantProductSearch.setThirdCode(businessProduct.getThirdCode());
        merchantProductSearch.setIsDistributionMp(businessProduct.getIsDistributionMp());
        merchantProductSearch.setCommodityCommission(businessProduct.getCommodityCommission());
        merchantProductSearch.setParentMerchantId(businessProduct.getParentMerchantId());
        merchantProductSearch.setSubMerchantIds(businessProduct.getSubMerchantIds());
        merchantProductSearch.setMpNameSearch(businessProduct.getMpNameSearch());
        merchantProductSearch.setRefId(businessProduct.getRefId());
        merchantProductSearch.setBarcode(businessProduct.getBarcode());

        // codeSearch is a lowercase copy of code, so "AB-12X" becomes "ab-12x" and can match
        // regardless of case. A null or blank code leaves codeSearch unset, while code itself was
        // already copied above.
        String code = businessProduct.getCode();
        if(org.apache.commons.lang3.StringUtils.isNotBlank(code)){
            merchantProductSearch.setCodeSearch(code.toLowerCase());
        }

        merchantProductSearch.setRank(businessProduct.getFinalRank());
        // Each coupon becomes a map with the keys coupon_theme_id, coupon_start_time and
        // coupon_end_time. A null or empty coupon list leaves coupon_theme_list unset rather than
        // setting an empty list.
        if(null != businessProduct.getCouponList() && !businessProduct.getCouponList().isEmpty()){
            List<Map<String,Object>> couponList = new ArrayList<>();
            // SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent
            // doConvert calls from sharing it. Start and end times are rendered with this pattern
            // in the JVM's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (CouponDTO dto : businessProduct.getCouponList()) {
                Map<String,Object> map = new HashMap<>();
                map.put("coupon_theme_id",dto.getCouponThemeId());
                map.put("coupon_start_time",sdf.format(dto.getCouponStartTime()));
                map.put("coupon_end_time",sdf.format(dto.getCouponEndTime()));
                couponList.add(map);
            }
            merchantProductSearch.setCoupon_theme_list(couponList);
        }
        // channelCode and storeId set here are the same values already embedded in indexId above.
        merchantProductSearch.setChannelCode(businessProduct.getChannelCode());
        merchantProductSearch.setChannelCodesSearch(businessProduct.getChannelCodesSearch());
        merchantProductSearch.setChannelNames(businessProduct.getChannelNames());
        merchantProductSearch.setCmsModuleId(businessProduct.getCmsModuleId());
        merchantProductSearch.setCmsModuleDatas(businessProduct.getCmsModuleDatas());
        merchantProductSearch.setStoreId(businessProduct.getStoreId());
        merchantProductSearch.setStoreStatus(businessProduct.getStoreStatus());
        merchantProductSearch.setItemId(businessProduct.getItemId());
        merchantProductSearch.setMmpId(businessProduct.getMmpId());
        merchantProductSearch.setStoreIdsSearch(businessProduct.getStoreIdsSearch());
        merchantProductSearch.setMp_flag(businessProduct.getMp_flag());
        merchantProductSearch.setCan_sale(businessProduct.getCan_sale());
        // use_type and combine_type take the source's useType and combineType.
        merchantProductSearch.setUse_type(businessProduct.getUseType());
        merchantProductSearch.setCombine_type(businessProduct.getCombineType());
        merchantProductSearch.setArtNo(businessProduct.getArtNo());
        merchantProductSearch.setPositiveCount(businessProduct.getPositiveCount());
        merchantProductSearch.setConversionsRates(businessProduct.getConversionsRates());
        merchantProductSearch.setReturnOrderNum(businessProduct.getReturnOrderNum());
        merchantProductSearch.setReturnOrderAmount(businessProduct.getReturnOrderAmount());
        merchantProductSearch.setReturnRate(businessProduct.getReturnRate());
        merchantProductSearch.setPromotionProductConversionRate(businessProduct.getPromotionProductConversionRate());
        merchantProductSearch.setPv(businessProduct.getPv());
        merchantProductSearch.setUv(businessProduct.getUv());
        merchantProductSearch.setAddCartNum(businessProduct.getAddCartNum());
        merchantProductSearch.setFavoriteSkuNum(businessProduct.getFavoriteSkuNum());
        merchantProductSearch.setIs_point_mp(businessProduct.getIs_point_mp());
        merchantProductSearch.setPoint(businessProduct.getPoint());
        merchantProductSearch.setPointAmount(businessProduct.getPointAmount());
        merchantProductSearch.setPointVolume4sale(businessProduct.getPointVolume4sale());
        merchantProductSearch.setPointYesterdayVolume4sale(businessProduct.getPointYesterdayVolume4sale());
        merchantProductSearch.setPointWeekVolume4sale(businessProduct.getPointWeekVolume4sale());
        merchantProductSearch.setPointMonthVolume4sale(businessProduct.getPointMonthVolume4sale());
        merchantProductSearch.setPointSeasonVolume4sale(businessProduct.getPointSeasonVolume4sale());
        merchantProductSearch.setPointHalfYearVolume4sale(businessProduct.getPointHalfYearVolume4sale());
        merchantProductSearch.setPointYearVolume4sale(businessProduct.getPointYearVolume4sale());
        // Each of the four label code collections (fact, model, predict, manual) is flattened into
        // its own space-separated _search string, as with the attribute codes.
        merchantProductSearch.setFactLabelCodes_search(org.apache.commons.lang3.StringUtils.join(businessProduct.getFactLabelCodes(), BLANK));
        merchantProductSearch.setModelLabelCodes_search(org.apache.commons.lang3.StringUtils.join(businessProduct.getModelLabelCodes(), BLANK));
        merchantProductSearch.setPredictLabelCodes_search(org.apache.commons.lang3.StringUtils.join(businessProduct.getPredictLabelCodes(), BLANK));
        merchantProductSearch.setManualLabelCodes_search(org.apache.commons.lang3.StringUtils.join(businessProduct.getManualLabelCodes(), BLANK));

        merchantProductSearch.setLiveStatus(businessProduct.getLiveStatus());
        merchantProductSearch.setRateVisibleMap(businessProduct.getRateVisibleMap());

        merchantProductSearch.setCustomFields(businessProduct.getCustomFields());

        return merchantProductSearch;
    }
}
