/*
 * Fills index products with daily trade metrics, promotion ids and types, sales volumes per
 * period, and volumes for combination products derived from their sub-products. The three service
 * beans are static fields set by every constructor call. So at least one processor must have been
 * constructed before anything, including the static getPeriodSaleNum, uses them. Each public
 * method loads its data through batched service queries. It then writes into the BusinessProduct
 * objects held in the caller's map in place and returns nothing.
 */
package com.calvatro.search.whale.index.business.process;

import com.google.common.collect.Lists;
import com.calvatro.search.whale.common.constants.FrontBackPrmotionTypeMappingConstant;
import com.calvatro.search.whale.data.common.PeriodConstants;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.CombineProductSaleNum;
import com.calvatro.search.whale.data.model.CombineProductSubNum;
import com.calvatro.search.whale.data.model.MerchantProductDailyDTO;
import com.calvatro.search.whale.data.model.MerchantProductSaleNum;
import com.calvatro.search.whale.data.service.MerchantProductDailyService;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.data.service.PromotionService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductDailyProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
 *
 * 计算商家商品每日销售及业务数据
 *
 */
public class MerchantProductDailyProcessor extends BaseMerchantProductDailyProcessor {
    /**
     * Static and reassigned on each construction, so all instances share the most recently
     * resolved beans.
     */
    private static MerchantProductDailyService merchantProductDailyService;
    private static MerchantProductService merchantProductService;
    private static PromotionService promotionService;

    static Logger logger = LoggerFactory.getLogger(MerchantProductDailyProcessor.class);

    public MerchantProductDailyProcessor() {
        merchantProductDailyService = (MerchantProductDailyService) ProcessorApplication.getBean("merchantProductDailyService");
        merchantProductService = (MerchantProductService) ProcessorApplication.getBean("merchantProductService");
        promotionService = (PromotionService) ProcessorApplication.getBean("promotionService");
    }

    // 计算其他业务数据
    @Override
    public void calcMerchantProductOtherData(Map<String, BusinessProduct> map, List<Long> otherMMPIds, List<Long> otherStoreMPIds, Long companyId) throws Exception {
        // 获取交易相关业务数据
        List<MerchantProductDailyDTO> merchantProductDailyDTOs = merchantProductDailyService.queryMPBusinessData(otherStoreMPIds, companyId);
        // When two rows share an mpId the merge function keeps the later one, so the last row
        // returned wins.
        Map<Long, MerchantProductDailyDTO> dataMap = merchantProductDailyDTOs.stream().collect(Collectors.toMap(MerchantProductDailyDTO::getMpId, Function.identity(), (key1, key2) -> key2));

        // 活动id
        List<MerchantProductDailyDTO> mpPromotionData = promotionService.queryMPPromotionData(otherStoreMPIds, companyId);
        // 同一个商品同一个商家对应多个活动id 多个活动类型
        Map<String, List<Long>> mpPromotionIdMap = new HashMap<>();
        Map<String, List<Integer>> mpPromotionTypeMap = new HashMap<>();
        // Groups promotion rows by mpId_merchantId, keeping repeats. For example, rows for the
        // same product with promotions 11 and 12 give the list [11, 12], and their types are
        // collected in the same row order.
        for (MerchantProductDailyDTO dto : mpPromotionData) {
            Long mpId = dto.getMpId();
            Long merchantId = dto.getMerchantId();
            Long promotionId = dto.getPromotionId();
            Integer promotionType = dto.getPromotionType();
            String key = mpId + "_" + merchantId;
            List<Long> promotionIds = mpPromotionIdMap.get(key);
            if (null == promotionIds) {
                promotionIds = new ArrayList<>();
            }
            promotionIds.add(promotionId);
            // Putting the list back is what stores a newly created list; for an existing list it
            // simply replaces the entry with itself.
            mpPromotionIdMap.put(key, promotionIds);


            List<Integer> promotionTypes = mpPromotionTypeMap.get(key);
            if (null == promotionTypes) {
                promotionTypes = new ArrayList<>();
            }
            promotionTypes.add(promotionType);
            mpPromotionTypeMap.put(key, promotionTypes);
        }

        // The map's string keys are not used here; metrics are matched by the product's own id and
        // promotions by id plus merchant.
        for (Map.Entry<String, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct storeMP = entry.getValue();
            Long mpId = storeMP.getId();

            // 添加每日业务数据
            MerchantProductDailyDTO dto = dataMap.get(mpId);
            // Products with no daily record keep their existing metric values.
            if (null != dto) {
                // 转化率
                if (dto.getConversionsRates() != null) {
                    // The rate is capped at 100. For example, 120 becomes 100 and 85.5 stays 85.5;
                    // values below zero pass through unchanged.
                    if (dto.getConversionsRates().compareTo(new BigDecimal("100")) <= 0) {
                        storeMP.setConversionsRates(dto.getConversionsRates());
                    } else {
                        // 转化率最大取100
                        storeMP.setConversionsRates(new BigDecimal("100"));
                    }
                }

                // 订单数
                storeMP.setSalesOrderNum(dto.getSalesOrderNum());
                // 退单数量
                storeMP.setReturnOrderNum(dto.getReturnOrderNum());
                // 退单金额
                storeMP.setReturnOrderAmount(dto.getReturnOrderAmount());
                // 退货率
                storeMP.setReturnRate(dto.getReturnRate());
                // 活动商品转化率
                storeMP.setPromotionProductConversionRate(dto.getPromotionProductConversionRate());
                // 浏览量
                storeMP.setPv(dto.getPv());
                // 独立访客数
                storeMP.setUv(dto.getUv());
                // 加购次数
                storeMP.setAddCartNum(dto.getAddCartNum());
                // 收藏数
                storeMP.setFavoriteSkuNum(dto.getFavoriteSkuNum());
            }

            // 促销活动
            String key = storeMP.getId() + "_" + storeMP.getMerchantId();
            // The key is built as id then merchant, the same order as in the grouping loop above,
            // so the lookups line up.
            List<Long> promotionIds = mpPromotionIdMap.get(key);
            if (CollectionUtils.isNotEmpty(promotionIds)) {
                String promotionId_searchs = storeMP.getPromotionId_search();
                if (StringUtils.isNotBlank(promotionId_searchs)) {
                    // The existing search field holds space-separated ids. A token that is not a
                    // number throws NumberFormatException out of the method.
                    List<Long> originPromotionIds = Arrays.stream(promotionId_searchs.split(" ")).map(Long::valueOf).collect(Collectors.toList());
                    // The list is the one held in mpPromotionIdMap, so it is changed in place. For
                    // example, new [11] with existing "11 12" gives the list [11, 11, 12], while
                    // the search field becomes "11 12" with duplicates removed, in HashSet order.
                    promotionIds.addAll(originPromotionIds);
                }
                storeMP.setPromotionIdList(promotionIds);
                storeMP.setPromotionId_search(StringUtils.join(new HashSet(promotionIds), " "));
            }

            List<Integer> promotionTypes = mpPromotionTypeMap.get(key);
            if (CollectionUtils.isNotEmpty(promotionTypes)) {
                String promotionType_searchs = storeMP.getPromotionType_search();
                if (StringUtils.isNotBlank(promotionType_searchs)) {
                    // Parsed the same way as the ids above; a non-integer token throws.
                    List<Integer> originPromotionTypes = Arrays.stream(promotionType_searchs.split(" ")).map(Integer::valueOf).collect(Collectors.toList());
                    promotionTypes.addAll(originPromotionTypes);
                }
                storeMP.setPromotionTypeList(promotionTypes);
                storeMP.setPromotionType_search(StringUtils.join(new HashSet(promotionTypes), " "));

                // 前端营销类型转换后台营销类型
                Set<Integer> backPromotionTypes = new HashSet<>();
                // Converts every type, including ones merged from the existing field, and the set
                // removes repeated back-end types.
                for (Integer promotionType : promotionTypes) {
                    Integer backPromotionType = FrontBackPrmotionTypeMappingConstant.getBackPromotionType(promotionType);
                    backPromotionTypes.add(backPromotionType);
                }
                storeMP.setBackPromotionType_search(StringUtils.join(backPromotionTypes, " "));
            }
        }
    }

    // 计算销量和各个时间段内销量
    @Override
    public void calcMerchantProductSaleNum(Map<String, BusinessProduct> map, List<Long> merchantProductIds, Long companyId) throws Exception {
        // Holds the key of the sale row currently being processed.
        String key = "";
        // 商品每日销量
        List<MerchantProductSaleNum> mpSaleNumList = merchantProductDailyService.queryMpSaleNumList(merchantProductIds, companyId);
        // An empty result skips all period work, so existing volume fields stay untouched.
        if (mpSaleNumList.size() > 0) {
            try {
                // Builds seven maps, one per period, each keyed mpId_storeId_channelCode. If
                // getPeriodSaleNum returns null, the first get on that map throws, and the catch
                // below logs it, so products handled earlier keep their new values.
                Map<String, MerchantProductSaleNum> allMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, "");
                Map<String, MerchantProductSaleNum> yesterdayMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.YESTERDAY.getPeriodName());
                Map<String, MerchantProductSaleNum> weekMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.WEEK.getPeriodName());
                Map<String, MerchantProductSaleNum> monthMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.MONTH.getPeriodName());
                Map<String, MerchantProductSaleNum> seasonMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.SEASON.getPeriodName());
                Map<String, MerchantProductSaleNum> halfYearMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.HALF_YEAR.getPeriodName());
                Map<String, MerchantProductSaleNum> yearMpSaleNumMap = getPeriodSaleNum(mpSaleNumList, PeriodConstants.YEAR.getPeriodName());

                // Loops over sale rows rather than over products, so a product with no sale row is
                // never touched, and rows sharing a key write the same values again.
                for (MerchantProductSaleNum mpSaleNum : mpSaleNumList) {
                    Long mpId = mpSaleNum.getMpId();
                    Long storeId = mpSaleNum.getStoreId();
                    String channelCode = mpSaleNum.getChannelCode();
                    key = mpId + "_" + storeId + "_" + channelCode;
                    // The caller's map must use the same mpId_storeId_channelCode key; rows for
                    // products outside the batch are skipped.
                    BusinessProduct businessProduct = map.get(key);

                    if (businessProduct != null) {
                        // 总销量
                        MerchantProductSaleNum allSaleNumObj = allMpSaleNumMap.get(key);
                        if (null != allSaleNumObj) {
                            Long saleNum = allSaleNumObj.getSaleNum();
                            // A null count is stored as 0, while a product absent from that
                            // period's map keeps its previous value; the same rule holds for every
                            // period below.
                            businessProduct.setVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = allSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 昨日销量
                        MerchantProductSaleNum yesterdaySaleNumObj = yesterdayMpSaleNumMap.get(key);
                        if (null != yesterdaySaleNumObj) {
                            Long saleNum = yesterdaySaleNumObj.getSaleNum();
                            businessProduct.setYesterdayVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = yesterdaySaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointYesterdayVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 七日销量
                        MerchantProductSaleNum weekSaleNumObj = weekMpSaleNumMap.get(key);
                        if (null != weekSaleNumObj) {
                            Long saleNum = weekSaleNumObj.getSaleNum();
                            businessProduct.setWeekVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = weekSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointWeekVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 近30日销量
                        MerchantProductSaleNum monthSaleNumObj = monthMpSaleNumMap.get(key);
                        if (null != monthSaleNumObj) {
                            Long saleNum = monthSaleNumObj.getSaleNum();
                            businessProduct.setMonthVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = monthSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointMonthVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 季度销量
                        MerchantProductSaleNum seasonSaleNumObj = seasonMpSaleNumMap.get(key);
                        if (null != seasonSaleNumObj) {
                            Long saleNum = seasonSaleNumObj.getSaleNum();
                            businessProduct.setSeasonVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = seasonSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointSeasonVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 半年销量
                        MerchantProductSaleNum halfYearSaleNumObj = halfYearMpSaleNumMap.get(key);
                        if (null != halfYearSaleNumObj) {
                            Long saleNum = halfYearSaleNumObj.getSaleNum();
                            businessProduct.setHalfYearVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = halfYearSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointHalfYearVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }

                        // 年销量
                        MerchantProductSaleNum yearSaleNumObj = yearMpSaleNumMap.get(key);
                        if (null != yearSaleNumObj) {
                            Long saleNum = yearSaleNumObj.getSaleNum();
                            businessProduct.setYearVolume4sale(saleNum == null ? 0 : saleNum);
                            Long pointMpSalesNum = yearSaleNumObj.getPointMpSalesNum();
                            businessProduct.setPointYearVolume4sale(pointMpSalesNum == null ? 0 : pointMpSalesNum);
                        }
                    }
                }
            } catch (Exception e) {
                // The error is only logged, so the caller sees a normal return with whatever
                // fields were set before the failure.
                logger.error(e.getMessage(), e);
            }
        }
    }

    // 计算组合商品销量
    @Override
    public void calcCombineMerchantProductSaleNum(Map<Long, BusinessProduct> combineProductMap, Long companyId) {
        // Collects the combination ids to look up sub-product ratios, and the store entry ids to
        // look up sub-product sales.
        List<Long> combineMpIds = Lists.newArrayList();
        List<Long> storeMpIds = new ArrayList<>();

        // 组合商品销量计算逻辑
        /*
        * a、查询组合商品对应的子品信息及子商品对应的组合数量
        * b、查询组合商品的子商品销量
        * c、组合商品销量 = 子商品销量 / 对应组合数量
        * */

        for (Map.Entry<Long, BusinessProduct> combineProductEntry : combineProductMap.entrySet()) {
            // Each combination product is expected to carry a non-null store entry list; a null
            // list throws here.
            List<BusinessProduct> storeMerchantProducts = combineProductEntry.getValue().getStoreMerchantProducts();
            for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {
                storeMpIds.add(storeMerchantProduct.getId());
                // The store entry's refId is used as the combination product id, matching the key
                // used for combineProductSubNumMap below.
                combineMpIds.add(storeMerchantProduct.getRefId());
            }
        }

        Map<Long, List<CombineProductSubNum>> combineProductSubNumMap = merchantProductService.getCombineProductSubNum(combineMpIds, companyId);
        List<CombineProductSaleNum> mpSaleNumList = merchantProductDailyService.getCombineProductSubMpSaleNum(storeMpIds, companyId);

        // 按组合商品分组的子品销量
        Map<Long, List<CombineProductSaleNum>> combineProductSaleMap = mpSaleNumList.stream().collect(Collectors.groupingBy(CombineProductSaleNum::getRelationMpId));

        for (Map.Entry<Long, BusinessProduct> combineProductEntry : combineProductMap.entrySet()) {
            Long combineMpId = combineProductEntry.getKey();
            BusinessProduct combineMerchantProduct = combineProductEntry.getValue();
            for (BusinessProduct combineStoreProduct : combineMerchantProduct.getStoreMerchantProducts()) {
                List<CombineProductSaleNum> subStoreProductSaleNums = combineProductSaleMap.get(combineStoreProduct.getId());
                // Entries with no sub-product sales or no ratio records are skipped and keep their
                // existing volume.
                if (CollectionUtils.isEmpty(subStoreProductSaleNums)) {
                    continue;
                }

                List<CombineProductSubNum> subNumList = combineProductSubNumMap.get(combineStoreProduct.getRefId());
                if (CollectionUtils.isEmpty(subNumList)) {
                    continue;
                }
                // Indexed by sub-product id; if two records share a sub-product, the later one is
                // kept.
                Map<Long, CombineProductSubNum> combineSubNumMap = subNumList.stream()
                        .collect(Collectors.toMap(CombineProductSubNum::getSubMpId, Function.identity(), (key1, key2) -> key2));

                for (CombineProductSaleNum subStoreProductSaleNum : subStoreProductSaleNums) {
                    // Each sale row's refId is matched against a sub-product id from the ratio
                    // records.
                    CombineProductSubNum combineProductSubNum = combineSubNumMap.get(subStoreProductSaleNum.getRefId());
                    if (combineProductSubNum != null && combineProductSubNum.getSubNum() != null) {
                        // 子品换算的组合商品销量向下取整
                        Long volume4sale = subStoreProductSaleNum.getSaleNum() / combineProductSubNum.getSubNum();
                        combineStoreProduct.setVolume4sale(volume4sale);
                        // 只取第一个匹配子品的结果
                        break;
                    }
                }
            }
        }
    }

    /**
     * 查询指定周期的商家商品销售数量，按 商品_店铺_渠道 组织
     */
    private static Map<String, MerchantProductSaleNum> getPeriodSaleNum(List<MerchantProductSaleNum> mpSaleNumList, String periodName) {
        // key对应的value为唯一的MerchantProductSaleNum对象
        Map<String, MerchantProductSaleNum> mapMpSaleNum = new HashMap<>();
        try {
            // The period name is passed through to the service, which produces the rows for that
            // period.
            List<MerchantProductSaleNum> mpPeriodSaleNum = merchantProductDailyService.getMpSaleNum(mpSaleNumList, periodName);

            for (MerchantProductSaleNum mp : mpPeriodSaleNum) {
                Long mpId = mp.getMpId();
                Long storeId = mp.getStoreId();
                String channelCode = mp.getChannelCode();
                // Uses the same mpId_storeId_channelCode format as calcMerchantProductSaleNum, so
                // its lookups match these keys; a repeated key keeps the last row.
                String key = mpId + "_" + storeId + "_" + channelCode;
                mapMpSaleNum.put(key, mp);
            }
            return mapMpSaleNum;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // On any failure the caller receives null instead of a map.
            return null;
        }
    }
}
