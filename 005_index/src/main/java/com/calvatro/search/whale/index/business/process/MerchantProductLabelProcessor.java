/*
 * Attaches label codes to merchant products for indexing, writing them into four code sets on each
 * product (fact, model, predict, manual) picked by the deputy type the label profile service
 * reports for each code. System labels come from which product fields are populated, and each set
 * then gains the parent codes of its members. Manual labels come from one batched service query;
 * their parents are resolved before classification, and label ids are also written as space-joined
 * search strings. Both entry points handle each product in the map and then each of its
 * store-level products, changing them in place.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductLabelProcessor;
import com.calvatro.search.whale.index.user.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MerchantProductLabelProcessor extends BaseMerchantProductLabelProcessor {
    private static Logger logger = LoggerFactory.getLogger(MerchantProductLabelProcessor.class);
    /**
     * The label service is fetched from the application context when the processor is created, so
     * that context must be ready before construction; every lookup below goes through it.
     */
    LabelProfileService labelProfileService = (LabelProfileService) ProcessorApplication.getBean("labelProfileService");

    @Override
    public void calcSystemLabel(Map<Long, BusinessProduct> map, Long companyId) {
        // Each store-level product is labelled from its own fields, so a field set only on the
        // parent product does not give the store product that code.
        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct mp = entry.getValue();
            buildSystemLabel(mp, companyId);
            List<BusinessProduct> storeMerchantProducts = mp.getStoreMerchantProducts();
            if (CollectionUtils.isNotEmpty(storeMerchantProducts)) {
                for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {
                    buildSystemLabel(storeMerchantProduct, companyId);
                }
            }
        }
    }

    @Override
    public void calcManualLabel(Map<Long, BusinessProduct> map, Long companyId) {
        //查询mp对应的人工标签
        List<Long> mpIds = new ArrayList<>(map.keySet());
        // One query covers all map keys and returns a map keyed by the same ids. A key with no
        // entry yields null below, which the emptiness check treats as no labels.
        Map<Long, List<BiLabel>> manualLabelMap = labelProfileService.queryMPManualLabel(mpIds, companyId);
        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            // userId holds the map key, the same id that was sent in mpIds.
            Long userId = entry.getKey();
            List<BiLabel> labelList = manualLabelMap.get(userId);
            if (CollectionUtils.isNotEmpty(labelList)) {
                BusinessProduct mp = entry.getValue();
                // Store-level products receive the parent's label list unchanged, since only the
                // parent ids were queried.
                buildMPManualLabel(mp, labelList, companyId);
                List<BusinessProduct> storeMerchantProducts = mp.getStoreMerchantProducts();
                if (CollectionUtils.isNotEmpty(storeMerchantProducts)) {
                    for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {
                        buildMPManualLabel(storeMerchantProduct, labelList, companyId);
                    }
                }

            }
        }

    }

    /**
     * Resolves the parents of the given labels and classifies every resulting code into the
     * product's sets. It then splits the label ids by label type into two search fields.
     */
    private void buildMPManualLabel(BusinessProduct mp, List<BiLabel> labelList, Long companyId) {
        // A null or empty list leaves the product unchanged.
        if (CollectionUtils.isEmpty(labelList)) {
            return;

        }
        //1、添加到deputy字段，2标签类型分派，3、同层级标签累加（暂不实现）
        List<String> labelCodes = labelList.stream().map(p->p.getLabelCode()).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(labelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String labelCode : labelCodes){
                // Parents are looked up with the product's own company id, while classification
                // below uses the companyId argument.
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(labelCode, mp.getCompanyId());
                if (CollectionUtils.isNotEmpty(labelParentCodes)) {
                    tempCodes.addAll(labelParentCodes);
                }
            }
            // The set removes duplicates, so a parent shared by several labels is classified only
            // once; for labels A and B that both have parent P, the codes classified are P, A and
            // B.
            tempCodes.addAll(labelCodes);

            for (String tempCode : tempCodes){
                addDeputyTypeByCode(mp,tempCode,companyId);
            }
        }

        List<Long> combineLabelIds = new ArrayList<>();
        List<Long> manualLabelIds = new ArrayList<>();
        // Label type 1 goes to the combine list and type 2 to the manual list. A null or any other
        // type is skipped here, though its code was still classified above.
        for (BiLabel biLabel : labelList) {
            if (null != biLabel.getLabelType()) {
                switch (biLabel.getLabelType()) {
                    case 1: //LabelTypeEnum.COMBINE_LABEL
                        combineLabelIds.add(biLabel.getId());
                        break;
                    case 2: //LabelTypeEnum.MANUAL_LABEL
                        manualLabelIds.add(biLabel.getId());
                        break;
                }
            }
        }

        // Ids are joined with single spaces, so ids 7 and 12 give "7 12". A type with no ids
        // leaves its field as it was, while a type with ids replaces any earlier value.
        if (CollectionUtils.isNotEmpty(combineLabelIds)) {
            mp.setCombine_label_id_search(StringUtils.join(combineLabelIds, " "));
        }
        if (CollectionUtils.isNotEmpty(manualLabelIds)) {
            mp.setManual_label_id_search(StringUtils.join(manualLabelIds, " "));
        }

    }

    /**
     * Asks the service for the code's deputy type and adds the code to the matching set: 1 fact, 2
     * model, 3 predict, 4 manual. A null or any other type drops the code, and the sets collapse
     * repeated codes.
     */
    private void addDeputyTypeByCode(BusinessProduct mp,String labelCode,Long companyId){
        //1：事实标签,2:模型计算标签,3:预测标签,4:人工标签
        Integer deputyType = labelProfileService.queryLabelClassifyDeputyTypeByCode(labelCode,companyId);
        if (null != deputyType) {
            if (deputyType == 1) {
                mp.getFactLabelCodes().add(labelCode);
            } else if (deputyType == 2) {
                mp.getModelLabelCodes().add(labelCode);
            }else if (deputyType == 3){
                mp.getPredictLabelCodes().add(labelCode);
            }else if (deputyType == 4){
                mp.getManualLabelCodes().add(labelCode);
            }
        }
    }

    /**
     * Adds one fixed code for each populated field, classifying it through the service. It then
     * extends each of the four sets with the parents of its codes; parents join the set their
     * child is in and are not classified themselves.
     */
    private void buildSystemLabel(BusinessProduct mp, Long companyId) {
        if(CollectionUtils.isNotEmpty(mp.getAttrCodes())) {
            addDeputyTypeByCode(mp, "attrInfo", companyId);
        }
        if(StringUtils.isNotBlank(mp.getBrandId_search())) {
            addDeputyTypeByCode(mp, "brand", companyId);
        }
        if(StringUtils.isNotBlank(mp.getCategoryId_search())) {
            addDeputyTypeByCode(mp, "category", companyId);
        }
        if(StringUtils.isNotBlank(mp.getCode())) {
            addDeputyTypeByCode(mp, "basicInfoLabel", companyId);
        }
        // Only the value 1 marks the product as new.
        if(1 == mp.getIsNew()) {
            addDeputyTypeByCode(mp, "isNewProduct", companyId);
        }
        if(null != mp.getMerchantId()) {
            addDeputyTypeByCode(mp, "merchant", companyId);
        }
        if(null != mp.getType()) {
            addDeputyTypeByCode(mp, "productType", companyId);
        }

        if(null != mp.getVolume4sale()) {
            addDeputyTypeByCode(mp, "historyAllSaleNumber", companyId);
        }
        if(null != mp.getHalfYearVolume4sale()) {
            addDeputyTypeByCode(mp, "recentSixMonthSaleNumber", companyId);
        }
        if(null != mp.getSeasonVolume4sale()) {
            addDeputyTypeByCode(mp, "recentThreeMonthSaleNumber", companyId);
        }
        if(null != mp.getMonthVolume4sale()) {
            addDeputyTypeByCode(mp, "recentOneMonthSaleNumber", companyId);
        }
        if(null != mp.getWeekVolume4sale()) {
            addDeputyTypeByCode(mp, "recentSevenDaySaleNumber", companyId);
        }
        // A non-null positive rate adds three codes, for rating count, positive count and positive
        // rate.
        if(null != mp.getPositiveRate()) {
            addDeputyTypeByCode(mp, "ratingCount", companyId);
            addDeputyTypeByCode(mp, "positiveCount", companyId);
            addDeputyTypeByCode(mp, "positiveRate", companyId);
        }
        if(StringUtils.isNotBlank(mp.getPromotionId_search())) {
            addDeputyTypeByCode(mp, "mpPromotion", companyId);
        }
        if(StringUtils.isNotBlank(mp.getPromotionType_search())) {
            addDeputyTypeByCode(mp, "mpPromotionType", companyId);
        }
        if(null != mp.getPromotionProductConversionRate()) {
            addDeputyTypeByCode(mp, "promotionProductConversionRate", companyId);
        }
        if(null != mp.getStoreId()) {
            addDeputyTypeByCode(mp, "store", companyId);
        }
        if(null != mp.getCan_sale()) {
            addDeputyTypeByCode(mp, "canSale", companyId);
        }

        if(null != mp.getConversionsRates()) {
            addDeputyTypeByCode(mp, "conversionsRates", companyId);
        }
        if(null != mp.getReturnOrderNum()) {
            addDeputyTypeByCode(mp, "returnOrderNum", companyId);
        }
        if(null != mp.getReturnOrderAmount()) {
            addDeputyTypeByCode(mp, "returnOrderAmount", companyId);
        }
        if(null != mp.getReturnRate()) {
            addDeputyTypeByCode(mp, "returnRate", companyId);
        }
        if(null != mp.getPv()) {
            addDeputyTypeByCode(mp, "pv", companyId);
        }
        if(null != mp.getUv()) {
            addDeputyTypeByCode(mp, "uv", companyId);
        }
        if(null != mp.getAddCartNum()) {
            addDeputyTypeByCode(mp, "addCartNum", companyId);
        }
        if(null != mp.getFavoriteSkuNum()) {
            addDeputyTypeByCode(mp, "favoriteSkuNum", companyId);
        }


        // Parents are gathered in a separate set first because adding to factLabelCodes while
        // iterating it would throw ConcurrentModificationException. The expansion runs once over
        // every code already in the set, including codes added before this call, and the parent
        // codes added here are not expanded again.
        Set<String> factLabelCodes = mp.getFactLabelCodes();
        if (CollectionUtils.isNotEmpty(factLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String factLabelCode : factLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(factLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)) {
                    tempCodes.addAll(labelParentCodes);
                }
            }
            factLabelCodes.addAll(tempCodes);
        }

        // Model codes get the same one-level expansion, looked up with the companyId argument.
        Set<String> modelLabelCodes = mp.getModelLabelCodes();
        if (CollectionUtils.isNotEmpty(modelLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String modelLabelCode : modelLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(modelLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)) {
                    tempCodes.addAll(labelParentCodes);
                }
            }
            modelLabelCodes.addAll(tempCodes);
        }

        // Predict codes get the same expansion.
        Set<String> predictLabelCodes = mp.getPredictLabelCodes();
        if (CollectionUtils.isNotEmpty(predictLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String predictLabelCode : predictLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(predictLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)) {
                    tempCodes.addAll(labelParentCodes);
                }
            }
            predictLabelCodes.addAll(tempCodes);
        }
    
        // Manual codes get the same expansion. If manual labels were applied earlier, their codes
        // and parents are already in this set and are looked up again.
        Set<String> manualLabelCodes = mp.getManualLabelCodes();
        if (CollectionUtils.isNotEmpty(manualLabelCodes)) {
            Set<String> tempCodes = new HashSet<>();
            for (String manualLabelCode : manualLabelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(manualLabelCode, companyId);
                if (CollectionUtils.isNotEmpty(labelParentCodes)) {
                    tempCodes.addAll(labelParentCodes);
                }
            }
            manualLabelCodes.addAll(tempCodes);
        }
    }
    
}
