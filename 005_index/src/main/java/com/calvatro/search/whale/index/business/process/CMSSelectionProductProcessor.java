/*
 * Attaches CMS selection-module ids and sort values to the store/channel products of each merchant
 * product. For each merchant product that has store children, one service call loads module data
 * for the parent id and all child ids, keyed by "id_channelCode". Each child then receives the
 * modules found under its parent's key and under its own key for its channel, with duplicates
 * removed by module id.
 */
package com.calvatro.search.whale.index.business.process;

import com.clearspring.analytics.util.Lists;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.CMSModuleData;
import com.calvatro.search.whale.data.service.CMSModuleDataService;
import com.calvatro.search.whale.index.business.process.base.BaseCMSSelectionProductProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CMSSelectionProductProcessor extends BaseCMSSelectionProductProcessor{
    private static Logger log = LoggerFactory.getLogger(CMSSelectionProductProcessor.class);

    CMSModuleDataService cmsModuleDataService = (CMSModuleDataService)ProcessorApplication.getBean("cmsModuleDataService");

    @Override
    protected void calcMerchantProductCMSModuleIds(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        // Any exception is logged and swallowed, so products processed before the failure keep
        // their module data and the rest are left untouched.
        try {
            // 获取所有的商品id
            List<Long> mpIds = new ArrayList<>(map.keySet());

            for (Long mpId : mpIds) {
                BusinessProduct businessProduct = map.get(mpId);
                List<BusinessProduct> storeMerchantProducts = businessProduct.getStoreMerchantProducts();
                // 无渠道商品，跳过
                if (!CollectionUtils.isNotEmpty(storeMerchantProducts)) continue;

                List<Long> allMpIds = new ArrayList<>();

                allMpIds.add(mpId);

                // 找出所有的渠道商品id
                for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {
                    Long storeMPId = storeMerchantProduct.getId();
                    allMpIds.add(storeMPId);
                }

                // One lookup per merchant product covers the parent and every child id.
                Map<String, List<CMSModuleData>> cmsModuleDataMap = cmsModuleDataService.getCmsModuleDataByMpIds(allMpIds, companyId);
                // 获取所有的选品库列表，过滤，属于渠道下的商品
                for (BusinessProduct storeMerchantProduct : storeMerchantProducts) {

                    List<Map<String, Object>> cmsModuleDatas = new ArrayList<>();

                    // 组成主商品的key
                    String key = mpId + "_"  + storeMerchantProduct.getChannelCode();
                    List<CMSModuleData> cmsModuleDataList = new ArrayList<>();
                    cmsModuleDataList.addAll(cmsModuleDataMap.get(key) == null ? Lists.newArrayList() : cmsModuleDataMap.get(key));
                    key = storeMerchantProduct.getId() + "_" + storeMerchantProduct.getChannelCode();
                    cmsModuleDataList.addAll(cmsModuleDataMap.get(key) == null ? Lists.newArrayList() : cmsModuleDataMap.get(key));

                    if (CollectionUtils.isNotEmpty(cmsModuleDataList)) {
                        Set<Long> cmsModuleIdSet = new HashSet<>();
                        for (CMSModuleData cmsModuleData : cmsModuleDataList) {
                            // 按选品库id去重
                            if (!cmsModuleIdSet.contains(cmsModuleData.getCmsModuleId())) {
                                cmsModuleIdSet.add(cmsModuleData.getCmsModuleId());
                                Map<String, Object> dataMap = new HashMap<>();
                                dataMap.put("cmsModuleId", cmsModuleData.getCmsModuleId());
                                dataMap.put("sortValue",cmsModuleData.getSortValue());
                                cmsModuleDatas.add(dataMap);
                            }
                        }

                        // Space-joined module ids in HashSet order, such as "5 9"; a child with no
                        // matching modules keeps its previous values.
                        StringBuilder builder = new StringBuilder();
                        for (Long cmsModuleId : cmsModuleIdSet) {
                            if (builder.toString().length() > 0) {
                                builder.append(" ");
                            }
                            builder.append(cmsModuleId);
                        }
                        storeMerchantProduct.setCmsModuleId(builder.toString());
                        storeMerchantProduct.setCmsModuleDatas(cmsModuleDatas);
                    }
                }
            }
        }
        catch (Exception e) {
            log.error("CMSSelectionProductProcessor: ", e);
        }
    }
}
