/*
 * Fills a map of O2OStore objects, keyed by organisation id, with business, attribute, trade,
 * rating, behaviour and promotion data, then turns that data into label codes. calcSystemLabel
 * runs six loaders in a fixed order. Each loader batch-queries a service for all ids, keys the
 * rows by OrgInfo id, and writes fields only onto entries whose isStore is 1. buildSystemLabel
 * then turns each filled field into a label code, places it in one of four sets by deputy type,
 * and adds parent codes. calcManualLabel reads stored manual labels per store and places their
 * codes and ids the same way.
 */
package com.calvatro.search.whale.index.geo;

import com.calvatro.search.whale.common.constants.FrontBackPrmotionTypeMappingConstant;
import com.calvatro.search.whale.data.common.PeriodConstants;
import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.geo.O2OStore;
import com.calvatro.search.whale.data.service.CategoryService;
import com.calvatro.search.whale.data.service.MerchantProductDailyService;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.data.service.OrgInfoService;
import com.calvatro.search.whale.data.service.PromotionService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless between calls apart from its service references; every result is written into the
 * O2OStore objects the caller passes in, so callers read the outcome from their own map.
 */
public class GeoLabelProcessor extends GeoBaseLabelProcessor  {
    private static Logger logger = LoggerFactory.getLogger(GeoLabelProcessor.class);


    /**
     * Field initializers run before the constructor body, so these two and
     * merchantProductDailyService are resolved from GeoProcessorApplication first and the other
     * three in the constructor; all six exist before any method runs.
     */
    OrgInfoService orgInfoService = (OrgInfoService) GeoProcessorApplication.getBean("orgInfoService");
    CategoryService categoryService = (CategoryService) GeoProcessorApplication.getBean("categoryService");
    LabelProfileService labelProfileService;
    MerchantProductDailyService merchantProductDailyService = (MerchantProductDailyService) GeoProcessorApplication.getBean("merchantProductDailyService");
    MerchantProductService merchantProductService;
    PromotionService promotionService;

    /**
     * Looks up the remaining services by bean name; each cast throws ClassCastException if the
     * bean registered under that name has another type.
     */
    public GeoLabelProcessor() {
        labelProfileService = (LabelProfileService)GeoProcessorApplication.getBean("labelProfileService");
        merchantProductService = (MerchantProductService)GeoProcessorApplication.getBean("merchantProductService");
        promotionService = (PromotionService)GeoProcessorApplication.getBean("promotionService");
    }

    /**
     * 计算店铺的系统标签
     * @param map  店铺
     * @param companyId
     */
    @Override
    public void calcSystemLabel(Map<Long,O2OStore> map,Long companyId){
        // Every loader and the labelling loop share one try block, so the first exception stops
        // all remaining steps for all stores, leaves the map partly filled and is only logged,
        // never rethrown to the caller.
        try {
                // With an empty map no loader is called and the labelling loop below has nothing
                // to visit.
                List<Long> orgInfoIds = new ArrayList<>(map.keySet());
                if (CollectionUtils.isNotEmpty(orgInfoIds)) {

                    //店铺基本信息SQL
                    dealBaseInfoLabel(map, companyId, orgInfoIds);

                    //店铺属性信息SQL
                    dealAttrInfoLabel(map, companyId, orgInfoIds);

                    //店铺交易信息SQL
                    dealDealInfoLabel(map, companyId, orgInfoIds);

                    //店铺评分信息SQL
                    dealRateInfoLabel(map, companyId, orgInfoIds);

                    //店铺用户行为信息SQL
                    dealBehaviorInfoLabel(map,companyId,orgInfoIds);

                    //店铺促销信息SQL
                    dealPromotionInfoLabel(map,companyId,orgInfoIds);
                }



                // Labelling runs only after all six loaders because buildSystemLabel reads the
                // fields they set; moving it earlier would find those fields empty and add fewer
                // codes.
                for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
                     O2OStore store = entry.getValue();
                     if(1 == store.getIsStore()){//只处理门店信息
                            buildSystemLabel(store,companyId);
                     }else{
                         continue;
                     }
                 }

        }catch(Exception e){
            e.printStackTrace();
            logger.error("查询店铺标签异常:{}",e.getMessage());
        }

    }

    /**
     * 添加系统标签的修饰词
     * @param labelCode
     * @param companyId
     */
    private void addDeputyTypeByCode(O2OStore store,String labelCode,Long companyId){
        // One service call per code per store; deputy type 1 to 4 chooses the fact, model, predict
        // or manual set, while null or any other value drops the code. The comparisons unbox
        // deputyType because the other side is an int literal, so they compare numbers, not
        // references. The four getters must return non-null mutable sets.
        Integer deputyType = labelProfileService.queryLabelClassifyDeputyTypeByCode(labelCode,companyId);
        if(null != deputyType){
            if(deputyType == 1){
                store.getFactLabelCodes().add(labelCode);
            }else if( deputyType == 2){
                store.getModelLabelCodes().add(labelCode);
            }else if( deputyType == 3){
                store.getPredictLabelCodes().add(labelCode);
            }else if( deputyType == 4){
                store.getManualLabelCodes().add(labelCode);
            }
        }
    }

    /**
     * 计算好后设置为店铺的系统标签
     * @param store
     */
    private void buildSystemLabel(O2OStore store,Long companyId){

        //店铺隶属-销售渠道
        if(StringUtils.isNotBlank(store.getChannelCodesSearch())){//不为空
            // Each check adds at most one fixed code; the code is the same whatever the field's
            // actual value, so a label marks only that the data exists.
            addDeputyTypeByCode(store,"storeAffiliationChannel",companyId);
        }
        //店铺隶属-主体公司(商家id)
        if (store.getBelongMerchantId() != null){
            addDeputyTypeByCode(store,"storeAffiliationMerchant",companyId);
        }
        //店铺隶属-门店大区
        if (StringUtils.isNotBlank(store.getAreaCodes())){//不为空
            addDeputyTypeByCode(store,"storeAffiliationArea",companyId);
        }
        //门店经营品类-一级品类(包含子品类)
        if (StringUtils.isNotBlank(store.getCategoryId_search())){//不为空
            addDeputyTypeByCode(store,"storeBusinessCategory",companyId);
        }
        //门店经营品牌-品牌(包含子品牌)
        if (StringUtils.isNotBlank(store.getBrandId_search())){//不为空
            addDeputyTypeByCode(store,"storeBusinessBrand",companyId);
        }
        //门店分类-线上线下
        if (StringUtils.isNotBlank(store.getStoreOnlineType())){//不为空
            addDeputyTypeByCode(store,"storeClassification",companyId);
        }
        //门店分类-门店类型
        if (StringUtils.isNotBlank(store.getStoreType())){//不为空
            addDeputyTypeByCode(store,"storeType",companyId);
        }
        //门店员工数量(员工总数/线上员工数/线下员工数)
        if (store.getStaffNums() != null && store.getStaffNums() != 0){
            addDeputyTypeByCode(store,"storeEmployeeNumber",companyId);
        }
        //门店经营面积(经营总面积/线上经营面积/线下经营面积)
        if (store.getBusinessArea() != null &&  0!= store.getBusinessArea().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeBusinessArea",companyId);
        }
        //门店经营时间
        if(CollectionUtils.isNotEmpty(store.getBusinessTimes())){
            addDeputyTypeByCode(store,"storeBusinessHours",companyId);
        }
        //门店销量-近7日/近一个月/近三个月/近半年/总销量
        if (store.getWeekSalesAmount() != null && 0!= store.getWeekSalesAmount().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeRecentSevenDaySaleNumber",companyId);
        }
        if (store.getMonthSalesAmount() != null && 0!= store.getMonthSalesAmount().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeRecentOneMonthSaleNumber",companyId);
        }
        if (store.getSeasonSalesAmount() != null && 0!= store.getSeasonSalesAmount().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeRecentThreeMonthSaleNumber",companyId);
        }
        if (store.getHalfYearSalesAmount() != null && 0!= store.getHalfYearSalesAmount().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeRecentSixMonthSaleNumber",companyId);
        }
        if (store.getSalesAmount() != null && 0!= store.getSalesAmount().compareTo(new BigDecimal(0))){
            addDeputyTypeByCode(store,"storeHistoryAllSaleNumber",companyId);
        }
        //门店周转率(总周转率/线上周转率/线下周转率)
        if (store.getConversionsRates() != null){
            addDeputyTypeByCode(store,"storeTurnoverRate",companyId);
        }
        //门店售后-售后单总数(总售后单/线上售后单/线下售后单)
        if (store.getReturnOrderNum() != null){
            addDeputyTypeByCode(store,"storeSaleAfterNumber",companyId);
        }
        //门店售后-售后单总金额
        if (store.getReturnOrderAmount() != null){
            addDeputyTypeByCode(store,"storeSaleAfterAmount",companyId);
        }
        //门店售后-售后订单转化率
        if (store.getReturnRate() != null){
            addDeputyTypeByCode(store,"storeSaleAfterRate",companyId);
        }
        //门店评价数量
        if (store.getRatingCount() != null && 0 != store.getRatingCount()){
            addDeputyTypeByCode(store,"storeCommentNumber",companyId);
        }
        //门店好评数量(总好评数量/线上好评数量/线下好评数量)
        if (store.getPositiveCount() != null && 0 != store.getPositiveCount()){
            addDeputyTypeByCode(store,"storeGoodCommentNumber",companyId);
        }
        //门店好评率(总好评率/线上好评率/线下好评率)
        if (store.getPositiveRate() != null ){
            addDeputyTypeByCode(store,"storePositiveRate",companyId);
        }
        //门店营销信息-营销玩法
        if (StringUtils.isNotBlank(store.getPromotionId_search())){
            addDeputyTypeByCode(store,"storeMpPromotion",companyId);
        }
        //门店营销信息-营销玩法类型
        if (StringUtils.isNotBlank(store.getPromotionType_search())){
            addDeputyTypeByCode(store,"storeMpPromotionType",companyId);
        }
        //门店营销信息-促销活动商品转化率
        if ( store.getPromotionProductConversionRate() != null ){
            addDeputyTypeByCode(store,"storePromotionProductConversionRate",companyId);
        }
        //用户行为(总访问量/线上访问量/线下访问量)
        if (store.getPv() != null && 0 != store.getPv()){
            addDeputyTypeByCode(store,"storeProductDetailPagePV",companyId);
        }
        if (store.getUv() != null && 0 != store.getUv()){
            addDeputyTypeByCode(store,"storeProductDetailPageUV",companyId);
        }
        if (store.getAddCartNum() != null && 0 != store.getAddCartNum()){
            addDeputyTypeByCode(store,"storeAddCartNumber",companyId);
        }
        if (store.getFavoriteSkuNum() != null && 0 != store.getFavoriteSkuNum()){
            addDeputyTypeByCode(store,"storeCollectionNumber",companyId);
        }
        if (store.getPayUserNum() != null && 0 != store.getPayUserNum()){
            addDeputyTypeByCode(store,"storeTransactionNumber",companyId);
        }
        //对当前店铺所含有的标签的code，查询其父级code并一并加入
        Set<String> factLabelCodes = store.getFactLabelCodes();
        if (CollectionUtils.isNotEmpty(factLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String factLabelCode : factLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(factLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            factLabelCodes.addAll(tempCodes);
        }
        // Same expansion for model codes; each of the four sets is expanded only from its own
        // members, so a parent joins the set of the child that produced it.
        Set<String> modelLabelCodes = store.getModelLabelCodes();
        if (CollectionUtils.isNotEmpty(modelLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String modelLabelCode : modelLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(modelLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            modelLabelCodes.addAll(tempCodes);
        }
        // Predict codes expanded the same way; the set is skipped entirely when empty, saving the
        // service calls.
        Set<String> predictLabelCodes = store.getPredictLabelCodes();
        if (CollectionUtils.isNotEmpty(predictLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String predictLabelCode : predictLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(predictLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            predictLabelCodes.addAll(tempCodes);
        }
        // Manual codes expanded last; buildStoreManualLabel may also add to this set through
        // addDeputyTypeByCode.
        Set<String> manualLabelCodes = store.getManualLabelCodes();
        if (CollectionUtils.isNotEmpty(manualLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String manualLabelCode : manualLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(manualLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            manualLabelCodes.addAll(tempCodes);
        }

    }

    /**
     * 门店品牌和品类信息
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealBaseInfoLabel(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        //-------------------------门店品牌属性信息----------------------------------
        List<OrgInfo> orgBrandInfos = merchantProductService.queryStoreBrandBusiness(orgInfoIds, companyId);
        // toMap's merge function folds several rows for one org id into one list, e.g. rows (10,
        // brand 5) and (10, brand 7) give 10 to [5, 7]. Mutating the first list is safe because
        // the value function creates a fresh list per row. Duplicates are kept, so a repeated
        // brand appears twice in the joined string.
        Map<Long, List<Long>> brandIdMap = orgBrandInfos.stream().collect(Collectors.toMap(OrgInfo::getId, (o) -> {
            List<Long> brandIds1 = new ArrayList<>();
            brandIds1.add(o.getBrandId());
            return brandIds1;
        }, (brandIds1, brandIds2) -> {
            brandIds1.addAll(brandIds2);
            return brandIds1;
        }));
        //-------------------------门店品类属性信息----------------------------------
        List<OrgInfo> orgCategoryInfos = merchantProductService.queryStoreCategoryBusiness(orgInfoIds, companyId);
        // Built the same way as brandIdMap, one category id per row, grouped per org id in row
        // order.
        Map<Long, List<Long>> categoryIdMap = orgCategoryInfos.stream().collect(Collectors.toMap(OrgInfo::getId, (o) ->{
            List<Long> categoryIds1 = new ArrayList<>();
            categoryIds1.add(o.getCategoryId());
            return categoryIds1;
        }, (categoryCodes1, categoryCode2) -> {
            categoryCodes1.addAll(categoryCode2);
            return categoryCodes1;
        }));

        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                List<Long> brandIds = brandIdMap.get(orgInfoId);
                if(CollectionUtils.isNotEmpty(brandIds)){
                    // Joined with spaces, e.g. [5, 7] becomes "5 7"; a store with no brand rows
                    // keeps whatever value it had before.
                    store.setBrandId_search(StringUtils.join(brandIds," "));
                }

                List<Long> categoryIds = categoryIdMap.get(orgInfoId);
                if(CollectionUtils.isNotEmpty(categoryIds)){
                    store.setCategoryId_search(StringUtils.join(categoryIds," "));
                }
            }else{
                continue;
            }
        }



    }

    /**
     * 门店属性信息
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealAttrInfoLabel(Map<Long,O2OStore> map ,Long companyId,List<Long> orgInfoIds) throws Exception {
        //--------------------门店类型、线上线下分类、员工数量、经营面积--------
        Map<Long, OrgInfo> orgInfoMap = orgInfoService.getOrgInfoByIds(orgInfoIds, companyId);

        // Only store entries receive brand or category strings; other entries are passed over
        // untouched.
        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                // Every store id is expected in orgInfoMap; if one is missing, orgInfo is null,
                // the next call throws NullPointerException, and calcSystemLabel's catch ends all
                // later loaders and labelling.
                OrgInfo orgInfo = orgInfoMap.get(orgInfoId);
                store.setStoreType(orgInfo.getStoreType());
                store.setStoreOnlineType(orgInfo.getStoreOnlineType());
                // Staff count and business area are copied only when the online type string is
                // exactly "1"; for any other value they stay unset, so storeEmployeeNumber and
                // storeBusinessArea are not added unless set elsewhere.
                if(StringUtils.isNotEmpty(orgInfo.getStoreOnlineType()) && ("1").equals(orgInfo.getStoreOnlineType())) {
                    store.setStaffNums(orgInfo.getStaffNums());
                    store.setBusinessArea(orgInfo.getBusinessArea());
                }
            }else{
                continue;
            }
        }
    }


    /**
     *门店交易信息
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealDealInfoLabel(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {

        //--------------------queryBIOrderDaily数据-------------总销售金额(store_sales_amount)\退货销售单数量(store_return_orderNum)\退货单销售金额(store_return_amount)\退货率(storeReturn_rate)\各周期销售金额-----------------------------
        queryFromBIOrderDaily(map, companyId, orgInfoIds);

        //--------------------queryBIMerchantProductDaily数据---------------------- 门店支付用户量( pay_user_num),下单数,促销商品转化率
        queryFromBIMerchantProductDaily(map, companyId, orgInfoIds);
    }

    /**
     * 查询门店用户数据
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void queryFromBIMerchantProductDaily(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        // Must run before dealBehaviorInfoLabel, because the salesOrderNum it sets is the
        // numerator of the conversion rate computed there.
        List<OrgInfo> orgInfoUserData = merchantProductDailyService.queryStoreUserData(orgInfoIds, companyId);
        // toMap without a merge function throws IllegalStateException on a repeated id, so the
        // service must return at most one row per store.
        Map<Long, OrgInfo> userMap = orgInfoUserData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));

        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                OrgInfo orgInfo = userMap.get(orgInfoId);
                // Stores with no row keep their previous values for these three fields.
                if(null != orgInfo){
                    store.setPayUserNum(orgInfo.getPayUserNum());
                    store.setSalesOrderNum(orgInfo.getSalesOrderNum());
                    store.setPromotionProductConversionRate(orgInfo.getPromotionProductConversionRate());
                }
            }else{
                continue;
            }
        }
    }

    /**
     * 从订单中查询交易相关数据
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void queryFromBIOrderDaily(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        // One cumulative query plus six per-period queries, each returning per-store rows whose
        // salesAmount is read for that period only.
        List<OrgInfo> orgInfoBusinessData = merchantProductDailyService.queryStoreBusinessData(orgInfoIds, companyId);
        List<OrgInfo> yesterdayData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.YESTERDAY.getPeriodName());
        List<OrgInfo> weekData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.WEEK.getPeriodName());
        List<OrgInfo> monthData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.MONTH.getPeriodName());
        List<OrgInfo> seasonData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.SEASON.getPeriodName());
        List<OrgInfo> halfYearData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.HALF_YEAR.getPeriodName());
        List<OrgInfo> yearData = merchantProductDailyService.queryStoreBusinessDataByPeriod(orgInfoIds, companyId,
                PeriodConstants.YEAR.getPeriodName());
        // As in the other loaders, each of these seven maps requires unique ids; a second row for
        // one store in any query throws and ends the whole calcSystemLabel run.
        Map<Long, OrgInfo> businessMap = orgInfoBusinessData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> yesterdayDataMap = yesterdayData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> weekDataMap = weekData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> monthDataMap = monthData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> seasonDataMap = seasonData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> halfYearDataMap = halfYearData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));
        Map<Long, OrgInfo> yearDataMap = yearData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));

        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                // The cumulative row supplies total sales and the return figures; the period rows
                // below supply only their own salesAmount into the matching field.
                OrgInfo orgInfo = businessMap.get(orgInfoId);
                if(null != orgInfo){
                    store.setSalesAmount(orgInfo.getSalesAmount());
                    store.setReturnOrderNum(orgInfo.getReturnOrderNum());
                    store.setReturnOrderAmount(orgInfo.getReturnOrderAmount());
                    store.setReturnRate(orgInfo.getReturnRate());
                }

                // Each period is checked separately, so a store present in the week data but
                // absent from the month data gets a week amount and no month amount.
                OrgInfo yesterdayDataOrgInfo = yesterdayDataMap.get(orgInfoId);
                if(null != yesterdayDataOrgInfo){
                    store.setYesterdaySalesAmount(yesterdayDataOrgInfo.getSalesAmount());
                }

                OrgInfo weekDataOrgInfo = weekDataMap.get(orgInfoId);
                if(null != weekDataOrgInfo){
                    store.setWeekSalesAmount(weekDataOrgInfo.getSalesAmount());
                }

                OrgInfo monthDataOrgInfo = monthDataMap.get(orgInfoId);
                if(null != monthDataOrgInfo){
                    store.setMonthSalesAmount(monthDataOrgInfo.getSalesAmount());
                }

                OrgInfo seasonDataOrgInfo = seasonDataMap.get(orgInfoId);
                if(null != seasonDataOrgInfo){
                    store.setSeasonSalesAmount(seasonDataOrgInfo.getSalesAmount());
                }

                OrgInfo halfYearDataOrgInfo = halfYearDataMap.get(orgInfoId);
                if(null != halfYearDataOrgInfo){
                    store.setHalfYearSalesAmount(halfYearDataOrgInfo.getSalesAmount());
                }

                OrgInfo yearDataOrgInfo = yearDataMap.get(orgInfoId);
                if(null != yearDataOrgInfo){
                    store.setYearSalesAmount(yearDataOrgInfo.getSalesAmount());
                }
            }else{
                continue;
            }
        }
    }

    /**
     * 用户行为信息(店铺访问量等)
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealBehaviorInfoLabel(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        // Runs after the trade loaders, which provide the salesOrderNum used below.
        List<OrgInfo> orgInfoBehaviorData = merchantProductDailyService.queryStoreBehaviorData(orgInfoIds, companyId);
        Map<Long, OrgInfo> businessMap = orgInfoBehaviorData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));


        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                OrgInfo orgInfo = businessMap.get(orgInfoId);
                if(null != orgInfo){
                    Long uv = orgInfo.getUv();
                    // Skipping null or zero uv avoids BigDecimal division by zero, which would
                    // throw ArithmeticException; such stores get no conversion rate.
                    if (null != uv && 0L != uv) {
                        // 转化率 = 下单数 * 100 / 访客数，最大为100
                        BigDecimal conversionsRates = new BigDecimal(store.getSalesOrderNum() * 100L).divide(new BigDecimal(uv), 2, RoundingMode.HALF_UP);
                        // Values above 100 are clamped: 12 orders and 10 visitors give 120.00,
                        // stored as 100.
                        if (conversionsRates.compareTo(new BigDecimal("100")) <= 0) {
                            store.setConversionsRates(conversionsRates);
                        } else {
                            store.setConversionsRates(new BigDecimal("100"));
                        }
                    }

                    // pv, uv, cart and favourite counts are copied even when uv is null or zero;
                    // buildSystemLabel then skips the zero ones.
                    store.setPv(orgInfo.getPv());
                    store.setUv(uv);
                    store.setAddCartNum(orgInfo.getAddCartNum());
                    store.setFavoriteSkuNum(orgInfo.getFavoriteSkuNum());
                }
            }else{
                continue;
            }
        }



    }

    /**
     * 查询评分数据
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealRateInfoLabel(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        // Same id-keyed lookup as the other loaders; one row per store is required.
        List<OrgInfo> orgInfoRateData = merchantProductDailyService.queryStoreRateData(orgInfoIds, companyId);
        Map<Long, OrgInfo> rateMap = orgInfoRateData.stream().collect(Collectors.toMap(OrgInfo::getId, Function.identity()));


        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                OrgInfo orgInfo = rateMap.get(orgInfoId);
                if(null != orgInfo){
                    // The count labels built from these values need non-zero counts, while
                    // positiveRate needs only to be non-null.
                    store.setRatingCount(orgInfo.getRatingCount());
                    store.setPositiveCount(orgInfo.getPositiveCount());
                    store.setPositiveRate(orgInfo.getPositiveRate());
                }
            }else{
                continue;
            }
        }
    }

    /**
     * 店铺营销信息
     * @param companyId
     * @param orgInfoIds
     * @throws Exception
     */
    private void dealPromotionInfoLabel(Map<Long,O2OStore> map,Long companyId,List<Long> orgInfoIds) throws Exception {
        // The one result list is streamed twice, once for promotion ids and once for front
        // promotion types, both grouped per org id with the same merge pattern as the brand map.
        List<OrgInfo> promotionData = promotionService.queryStorePromotionData(orgInfoIds, companyId);
        Map<Long, List<Long>> promotionIdsMap = promotionData.stream().collect(Collectors.toMap(OrgInfo::getId, (o) -> {
            List<Long> promotionIds1 = new ArrayList<>();
            promotionIds1.add(o.getPromotionId());
            return promotionIds1;
        }, (promotionIds1, promotionIds2) -> {
            promotionIds1.addAll(promotionIds2);
            return promotionIds1;
        }));
        Map<Long, List<Integer>> promotionTypesMap = promotionData.stream().collect(Collectors.toMap(OrgInfo::getId, (o) -> {
            List<Integer> promotionTypes1 = new ArrayList<>();
            promotionTypes1.add(o.getFrontPromotionType());
            return promotionTypes1;
        }, (promotionTypes1, promotionTypes2) -> {
            promotionTypes1.addAll(promotionTypes2);
            return promotionTypes1;
        }));


        for(Map.Entry<Long,O2OStore> entry :map.entrySet()){
            Long orgInfoId = entry.getKey();
            O2OStore store = entry.getValue();
            if(1 == store.getIsStore()){//只处理门店信息

                List<Long> promotionIds = promotionIdsMap.get(orgInfoId);
                if(CollectionUtils.isNotEmpty(promotionIds)){
                    // Wrapping in a HashSet removes duplicate ids before joining, so the order in
                    // the string follows hash iteration, not row order.
                    store.setPromotionId_search(StringUtils.join(new HashSet<>(promotionIds), " "));
                }
                List<Integer> promotionTypes = promotionTypesMap.get(orgInfoId);
                if(CollectionUtils.isNotEmpty(promotionTypes)){
                    store.setPromotionType_search(StringUtils.join(new HashSet<>(promotionTypes), " "));
                    Set<Integer> backPromotionTypes = new HashSet<>();
                    for (Integer promotionType : promotionTypes) {
                        // Each front type is mapped to a back type and gathered in a set, so
                        // several front types that share one back type appear once in the joined
                        // string.
                        Integer backPromotionType = FrontBackPrmotionTypeMappingConstant.getBackPromotionType(promotionType);
                        backPromotionTypes.add(backPromotionType);
                    }
                    store.setBackPromotionType_search(StringUtils.join(backPromotionTypes, " "));
                }
            }else{
                continue;
            }
        }
    }

    @Override
    public void calcManualLabel(Map<Long, O2OStore> map, Long companyId) {
        // Unlike calcSystemLabel, there is no isStore filter and no try/catch here: every entry is
        // processed, and any exception from the service reaches the caller.
        List<Long> orgInfoIds = new ArrayList<>(map.keySet());
        Map<Long, List<BiLabel>> manualLabelMap = labelProfileService.queryStoreManualLabel(orgInfoIds,companyId);
        for(Map.Entry<Long,O2OStore> entry : map.entrySet()){
            Long   storeId = entry.getKey();
            // Stores without manual labels get null here, and buildStoreManualLabel returns at
            // once for them.
            List<BiLabel> labelList = manualLabelMap.get(storeId);
            O2OStore o2oStore = entry.getValue();
            buildStoreManualLabel(o2oStore,labelList,companyId);
        }
    }

    /**
     * Adds the store's manual label codes and their parents to the deputy-type sets, then records
     * the label ids split by label type.
     */
    private void buildStoreManualLabel(O2OStore o2oStore, List<BiLabel> labelList, Long companyId) {
        if (CollectionUtils.isEmpty(labelList)){
            return;
        }
        // Parents are queried with the store's own company id, while addDeputyTypeByCode below
        // uses the companyId argument.
        List<String> labelCodes = labelList.stream().map(p -> p.getLabelCode()).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(labelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String labelCode : labelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(labelCode, o2oStore.getCompany_id());
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            // The union of own codes and parents is held in a HashSet, so a code shared by two
            // labels is looked up and added only once.
            tempCodes.addAll(labelCodes);
            for (String tempCode : tempCodes) {
                addDeputyTypeByCode(o2oStore,tempCode,companyId);
            }
        }
        List<Long> combineLabelIds = new ArrayList<>();
        List<Long> manualLabelIds = new ArrayList<>();
        for (BiLabel biLabel : labelList) {
            // Type 1 ids go to the combine list and type 2 ids to the manual list; any other type
            // is ignored. Label ids are stored here, not codes.
            switch (biLabel.getLabelType()){
                case 1:
                    combineLabelIds.add(biLabel.getId());
                    break;
                case 2:
                    manualLabelIds.add(biLabel.getId());
                    break;
                default:
            }
        }
        if (CollectionUtils.isNotEmpty(combineLabelIds)){
            // Ids are joined with spaces, e.g. [4, 9] becomes "4 9"; when a list is empty the
            // field is left as it was.
            o2oStore.setCombine_label_id_search(StringUtils.join(combineLabelIds, " "));
        }
        if (CollectionUtils.isNotEmpty(manualLabelIds)){
            o2oStore.setManual_label_id_search(StringUtils.join(manualLabelIds, " "));
        }
    }
}
