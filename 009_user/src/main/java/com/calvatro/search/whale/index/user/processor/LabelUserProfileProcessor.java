/*
 * Copies label-profile data from LabelProfileService onto BusinessUser objects keyed by user id,
 * and sorts label codes into four per-user sets. The four calc entry points each take the same
 * userId-to-BusinessUser map and company id: one copies profile metrics and preference weights
 * through convert, one attaches manual and combined labels, one classifies populated attributes as
 * system labels, and one builds per-system and per-channel row lists. addDeputyTypeByCode is the
 * shared step: it asks the service for a label's deputy type and files the code into the fact,
 * model, predict or manual set on the user. buildSystemLabel reads fields that convert writes and
 * then widens every set with parent codes, so it finds the most labels when it runs after the
 * profile and manual-label passes.
 */
package com.calvatro.search.whale.index.user.processor;

import com.alibaba.fastjson.JSONArray;
import com.calvatro.search.whale.common.constants.FrontBackPrmotionTypeMappingConstant;
import com.calvatro.search.whale.common.constants.LabelClassifyDeputyTypeEnumMapping;
import com.calvatro.search.whale.data.model.LabelWeight;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.DownBalancePriceDTO;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.index.api.common.UserProfileFieldConstants;
import com.calvatro.search.whale.index.user.common.ProcessorApplication;
import com.calvatro.search.whale.index.user.processor.base.BaseLabelUserProfileProcessor;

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
 * 用户标签数据组装处理器
 */
public class LabelUserProfileProcessor extends BaseLabelUserProfileProcessor {

    /**
     * Shared by every instance; used only to record per-user failures in calcLabelUserProfile.
     */
    static Logger log = LoggerFactory.getLogger(LabelUserProfileProcessor.class);

    /**
     * Looked up from the application context when each processor instance is constructed, so that
     * context must already be running before this class is instantiated; every calc method and
     * helper goes through this one service.
     */
    LabelProfileService labelProfileService = (LabelProfileService) ProcessorApplication.getBean("labelProfileService");


    // 获取标签数据
    @Override
    public void calcLabelUserProfile(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        // userId列表
        List<Long> userIds = new ArrayList<>(map.keySet());

        // The user ids are passed to the service in one batch call rather than one query per user.
        if (CollectionUtils.isNotEmpty(userIds)) {
            Map<Long, UserProfile> labelUserMap = labelProfileService.queryLabelUserProfile(userIds, companyId);
            // A null or empty result means no user has profile data, so the method returns and
            // every BusinessUser keeps the values it had on entry.
            if (null == labelUserMap || labelUserMap.size() <= 0) {
                return;
            }
            // Iterates the caller's map rather than the service result, so profiles returned for
            // ids not in the map are ignored.
            for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                // The try sits inside the loop so one user's bad data only skips that user;
                // because convert sets fields one by one, a failure partway through leaves that
                // user with the fields written before the exception.
                try {
                    Long userId = entry.getKey();
                    UserProfile userProfile = labelUserMap.get(userId);
                    // Users without a profile row are skipped and keep their existing values.
                    if (null == userProfile) {
                        continue;
                    }
                    BusinessUser businessUser = entry.getValue();
                    // 数据类型转换
                    convert(userProfile, businessUser, companyId);
                } catch (Exception e) {
                    // The exception is logged and swallowed, so calcLabelUserProfile still
                    // completes normally for the rest of the batch.
                    log.error("获取标签用户信息异常", e);
                }
            }
        }
    }

    //人工标签和组合标签
    @Override
    public void calcManualLabelUserProfile(Map<Long, BusinessUser> map, Long companyId) {
        // All ids go to the service in one query; the returned map is keyed by user id.
        List<Long> userIds = new ArrayList<>(map.keySet());
        // The result is dereferenced below without a null check, so this path relies on the
        // service returning a map, possibly empty.
        Map<Long,List<BiLabel>> manualLabelMap = labelProfileService.queryUserManualLabel(userIds, companyId);
        for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
            Long userId = entry.getKey();
            BusinessUser businessUser = entry.getValue();
            // A user with no manual labels gets a null list here, which buildUserManualLabel
            // treats as nothing to do.
            List<BiLabel> labelList = manualLabelMap.get(userId);
            // Runs per user and writes both the classified label-code sets and the space-joined id
            // fields on that BusinessUser.
            buildUserManualLabel(businessUser, labelList, companyId);
        }
    }
    // 系统标签
    @Override
    public void calcSystemLabelUserProfile(Map<Long, BusinessUser> map, Long companyId) {
        // No service batch query happens here; each user is classified from the fields already on
        // it, and each populated field costs one service lookup inside buildSystemLabel.
        for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
            BusinessUser businessUser = entry.getValue();
            // The result depends on whatever convert and buildUserManualLabel already wrote to
            // this user, because both the attribute fields and the label-code sets it expands come
            // from those passes.
            buildSystemLabel(businessUser,companyId);
        }
    }

    /**
     * Builds the per-system row list and the per-channel row list for each user from two batch
     * queries made once for the whole map.
     */
    @Override
    public void calcSystemChannelUserProfile(Map<Long, BusinessUser> map, Long companyId) {
        List<Long> userIds = new ArrayList<>(map.keySet());
        // Either query may return null; each map is checked separately below so a missing one
        // skips only its own half.
        Map<Long, List<UserProfile>> sysMap = labelProfileService.querySysList(userIds, companyId);
        Map<Long, List<UserProfile>> channelMap = labelProfileService.queryChannelList(userIds, companyId);
        for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
            Long userId = entry.getKey();
            BusinessUser businessUser = entry.getValue();
            // sysCode is called even when this user has no entry, because it still emits default
            // rows for every sys code already on the user.
            if(sysMap != null){
                List<UserProfile> sysList = sysMap.get(userId);
                sysCode(businessUser,sysList);
            }
            if(channelMap != null){
                List<UserProfile> channelList = channelMap.get(userId);
                // Channel is called only for a non-null list, so a user without channel data keeps
                // whatever channel list it had before.
                if (channelList != null){
                    Channel(businessUser, channelList);
                }
            }
        }
    }
    /**
     * Turns each channel profile into a map holding only its non-null fields, so a missing metric
     * is absent from the map rather than stored as null; the list order follows channelList.
     */
    private void Channel(BusinessUser businessUser, List<UserProfile> channelList){
        List<Map<String, Object>> channelMapList = new ArrayList<>();
        // One map per profile, appended even when every field is null, in which case an empty map
        // is added.
        for (UserProfile user2 : channelList) {
            Map<String, Object> channelMap = new HashMap<>();
            if (null != user2.getChannel_code()) {
                channelMap.put("channel_code",user2.getChannel_code());
            }
            if (null != user2.getCreate_order_num()) {
                channelMap.put("create_order_num",user2.getCreate_order_num());
            }
            if (null != user2.getTotal_tra_cou()) {
                channelMap.put("total_tra_cou",user2.getTotal_tra_cou());
            }
            if (null != user2.getTotal_tra_mon()) {
                channelMap.put("total_tra_mon",user2.getTotal_tra_mon());
            }
            if (null != user2.getCreate_order_amount()) {
                channelMap.put("create_order_amount",user2.getCreate_order_amount());
            }
            if (null != user2.getTotal_tra_mon_round()) {
                channelMap.put("total_tra_mon_round",user2.getTotal_tra_mon_round());
            }
            if (null != user2.getRecent_create_order_time()) {
                // Only strings longer than 11 characters are cut to their first 10; a 19-character
                // timestamp keeps its first 10 characters, while a string of exactly 11 characters
                // is kept whole.
                if (user2.getRecent_create_order_time().length()>11){
                    channelMap.put("recent_create_order_time",user2.getRecent_create_order_time().substring(0, 10));
                }else {
                    channelMap.put("recent_create_order_time",user2.getRecent_create_order_time());
                }
            }
            if (null != user2.getRecent_trade_time()) {
                // Same cut rule as the order time above: length 12 or more keeps the first 10
                // characters, anything shorter is stored unchanged.
                if (user2.getRecent_trade_time().length()>11){
                    channelMap.put("recent_trade_time",user2.getRecent_trade_time().substring(0, 10));
                }else {
                    channelMap.put("recent_trade_time",user2.getRecent_trade_time());
                }
            }
            if (null != user2.getTotal_unit_price()) {
                channelMap.put("total_unit_price",user2.getTotal_unit_price());
            }
            if (null != user2.getTotal_avg_mon()) {
                channelMap.put("total_avg_mon",user2.getTotal_avg_mon());
            }
            channelMapList.add(channelMap);
        }
        // Replaces the user's channel list with the freshly built one rather than merging with
        // earlier values.
        businessUser.setChannel_user_list(channelMapList);
    }

    /**
     * Builds one row per sys code already on the user, pairing it with that code's profile data or
     * with defaults when none exists.
     */
    private void sysCode(BusinessUser businessUser, List<UserProfile> sysList) {
        List<String> sysCodes = businessUser.getSysCodes();
        // With no sys codes on the user the method returns before setting the list, so any earlier
        // sys-code list on the user stays in place.
        if (CollectionUtils.isEmpty(sysCodes)){
            return;
        }

        Map<String,UserProfile> sysDataMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(sysList)){
            // If two profiles share a sys code, the merge function keeps the later one, so for
            // codes A, A the second A's data is used.
            sysDataMap = sysList.stream().collect(Collectors.toMap(UserProfile::getSys_code, Function.identity(), (key1, key2) -> key2));
        }

        List<Map<String,Object>> dataList = new ArrayList<>();
        // The output follows the user's own sys codes, not sysList; profile rows for codes the
        // user lacks are dropped.
        for (String sysCode : sysCodes) {
            Map<String,Object> sysMap = new HashMap<>();
            sysMap.put("sys_code",sysCode);

            // An empty UserProfile stands in when no data matches, so the checks below fall
            // through to their default branches.
            UserProfile sysData = new UserProfile();
            if (sysDataMap.containsKey(sysCode)){
                sysData = sysDataMap.get(sysCode);
            }

            if (null != sysData.getIs_new_customer()) {
                sysMap.put("is_new_customer",sysData.getIs_new_customer());
            }else {
                // A missing new-customer flag is written as 2 rather than left out, so every row
                // carries this key.
                sysMap.put("is_new_customer",2);
            }
            // user_type_id and user_level_id have no default: when null the key is omitted from
            // the row.
            if (null != sysData.getUser_type_id()) {
                sysMap.put("user_type_id",sysData.getUser_type_id());
            }
            if (null != sysData.getUser_level_id()) {
                sysMap.put("user_level_id",sysData.getUser_level_id());
            }
            if (null != sysData.getAccess_points()) {
                sysMap.put("access_points",sysData.getAccess_points());
            }else {
                // Missing access points and access growth both default to 0, so for a code with no
                // data the row holds sys_code, is_new_customer 2, access_points 0 and
                // access_growth 0.
                sysMap.put("access_points",0);
            }
            if (null != sysData.getAccess_growth()) {
                sysMap.put("access_growth",sysData.getAccess_growth());
            }else {
                sysMap.put("access_growth",0);
            }

            dataList.add(sysMap);
        }

        businessUser.setSys_code_user_list(dataList);
    }

    /**
     * 计算系统标签：根据用户已有数据确定标签code，并补充各类标签的父节点
     * @param businessUser
     * @param companyId
     */
    private void buildSystemLabel(BusinessUser businessUser, Long companyId) {
        // sex性别
        if (null != businessUser.getGender()) {
            // Each check below passes a fixed code to addDeputyTypeByCode only when the matching
            // field is populated; the service decides which of the four sets, if any, the code
            // joins, and codes with no known type are dropped.
            addDeputyTypeByCode(businessUser, "sex", companyId);
        }
        // ageBracket年龄段
        if (null != businessUser.getAge_level_str()) {
            addDeputyTypeByCode(businessUser, "ageBracket", companyId);
        }
        // economicAbility经济能力
        if (null != businessUser.getPurchase_level()) {
            addDeputyTypeByCode(businessUser, "economicAbility", companyId);
        }
        // province省份
        if (StringUtils.isNotBlank(businessUser.getProvince_name())) {
            // Province, city, member level, brand, category, promotion type and promotion id use
            // isNotBlank, so an empty or whitespace-only string does not produce a label, while
            // the other fields need only be non-null.
            addDeputyTypeByCode(businessUser, "province", companyId);
        }
        // city城市
        if (StringUtils.isNotBlank(businessUser.getCity_name())) {
            addDeputyTypeByCode(businessUser, "city", companyId);
        }
        // lifeCycle生命周期
        if (null != businessUser.getUser_life_cycle()) {
            addDeputyTypeByCode(businessUser, "lifeCycle", companyId);
        }
        // memberLevel会员等级
        if (StringUtils.isNotBlank(businessUser.getLevel_name())) {
            addDeputyTypeByCode(businessUser, "memberLevel", companyId);
        }
        // newOldCustomer新老客
        if (null != businessUser.getIs_new_customer()) {
            addDeputyTypeByCode(businessUser, "newOldCustomer", companyId);
        }
        // recentMonthConsumptionFrequency最近一月消费频次
        if (null != businessUser.getRec_one_mon_tra_cou()) {
            // The recency groups below read fields that convert copies from the profile; if
            // convert has not run for this user they are null and no label is added.
            addDeputyTypeByCode(businessUser, "recentMonthConsumptionFrequency", companyId);
        }
        // recentMonthConsumptionAmount最近一月消费金额
        if (null != businessUser.getRec_one_mon_tra_mon()) {
            addDeputyTypeByCode(businessUser, "recentMonthConsumptionAmount", companyId);
        }
        // recentMonthConsumptionPct最近一月客单价
        if (null != businessUser.getRec_one_mon_avg_mon()) {
            addDeputyTypeByCode(businessUser, "recentMonthConsumptionPct", companyId);
        }
        // recentMonthConsumptionMct最近一月消费门店数
        if (null != businessUser.getRec_one_mon_tra_mp_num()) {
            addDeputyTypeByCode(businessUser, "recentMonthConsumptionMct", companyId);
        }
        // recentThreeMonthsConsumptionFrequency最近三月消费频次
        if (null != businessUser.getRec_thr_mon_tra_cou()) {
            addDeputyTypeByCode(businessUser, "recentThreeMonthsConsumptionFrequency", companyId);
        }
        // recentThreeMonthsConsumptionAmount最近三月消费金额
        if (null != businessUser.getRec_thr_mon_tra_mon()) {
            addDeputyTypeByCode(businessUser, "recentThreeMonthsConsumptionAmount", companyId);
        }
        // recentThreeMonthsConsumptionPct最近三月客单价
        if (null != businessUser.getRec_thr_mon_avg_mon()) {
            addDeputyTypeByCode(businessUser, "recentThreeMonthsConsumptionPct", companyId);
        }
        // recentThreeMonthsConsumptionMct最近三月消费门店数
        if (null != businessUser.getRec_thr_mon_tra_mp_num()) {
            addDeputyTypeByCode(businessUser, "recentThreeMonthsConsumptionMct", companyId);
        }
        // recentSixMonthsConsumptionFrequency最近半年消费频次
        if (null != businessUser.getRec_six_mon_tra_cou()) {
            addDeputyTypeByCode(businessUser, "recentSixMonthsConsumptionFrequency", companyId);
        }
        // recentSixMonthsConsumptionAmount最近半年消费金额
        if (null != businessUser.getRec_six_mon_tra_mon()) {
            addDeputyTypeByCode(businessUser, "recentSixMonthsConsumptionAmount", companyId);
        }
        // recentSixMonthsConsumptionPct最近半年客单价
        if (null != businessUser.getRec_six_mon_avg_mon()) {
            addDeputyTypeByCode(businessUser, "recentSixMonthsConsumptionPct", companyId);
        }
        // recentSixMonthsConsumptionMct最近半年消费门店数
        if (null != businessUser.getRec_six_mon_tra_mp_num()) {
            addDeputyTypeByCode(businessUser, "recentSixMonthsConsumptionMct", companyId);
        }
        // recentYearConsumptionFrequency最近一年消费频次
        if (null != businessUser.getRec_one_year_tra_cou()) {
            addDeputyTypeByCode(businessUser, "recentYearConsumptionFrequency", companyId);
        }
        // recentYearConsumptionAmount最近一年消费金额
        if (null != businessUser.getRec_one_year_tra_mon()) {
            addDeputyTypeByCode(businessUser, "recentYearConsumptionAmount", companyId);
        }
        // recentYearConsumptionPct最近一年客单价
        if (null != businessUser.getRec_one_year_avg_mon()) {
            addDeputyTypeByCode(businessUser, "recentYearConsumptionPct", companyId);
        }
        // recentYearConsumptionMct最近一年消费门店数
        if (null != businessUser.getRec_one_year_tra_mp_num()) {
            addDeputyTypeByCode(businessUser, "recentYearConsumptionMct", companyId);
        }
        // buyBrand购买品牌
        if (StringUtils.isNotBlank(businessUser.getBrandId_search())) {
            addDeputyTypeByCode(businessUser, "buyBrand", companyId);
        }
        // buyCategory购买品类
        if (StringUtils.isNotBlank(businessUser.getCategoryId_search())) {
            addDeputyTypeByCode(businessUser, "buyCategory", companyId);
        }
        // afterSaleOrderNumber售后订单数
        if (null != businessUser.getRefund_order_num()) {
            addDeputyTypeByCode(businessUser, "afterSaleOrderNumber", companyId);
        }
        // afterSaleAmount售后金额
        if (null != businessUser.getRefund_order_amount()) {
            addDeputyTypeByCode(businessUser, "afterSaleAmount", companyId);
        }
        // afterSaleType售后类型
        if (null != businessUser.getRefund_type()) {
            addDeputyTypeByCode(businessUser, "afterSaleType", companyId);
        }
        // afterSaleReason售后原因
        if (null != businessUser.getRefund_reason()) {
            addDeputyTypeByCode(businessUser, "afterSaleReason", companyId);
        }
        // commonPayment常用支付
        if (null != businessUser.getAll_pay_type()) {
            addDeputyTypeByCode(businessUser, "commonPayment", companyId);
        }
        // commonTerminal常用终端
        if (null != businessUser.getAll_terminal_source()) {
            addDeputyTypeByCode(businessUser, "commonTerminal", companyId);
        }
        // brandPreference品牌偏好
        if (null != businessUser.getBrand_label()) {
            // brand_label and category_label are set only when convert parsed a non-blank
            // preference JSON, so these labels depend on that input.
            addDeputyTypeByCode(businessUser, "brandPreference", companyId);
        }
        // categoryPreference品类偏好
        if (null != businessUser.getCategory_label()) {
            addDeputyTypeByCode(businessUser, "categoryPreference", companyId);
        }
        // promotionType促销类型
        if (StringUtils.isNotBlank(businessUser.getPromotion_type_search())) {
            addDeputyTypeByCode(businessUser, "promotionType", companyId);
        }
        // promotion促销活动
        if (StringUtils.isNotBlank(businessUser.getPromotion_id_search())) {
            addDeputyTypeByCode(businessUser, "promotion", companyId);
        }

        //计算真实标签的父节点，并补充到用户标签中
        Set<String> factLabelCodes = businessUser.getFactLabelCodes();
        // Parents are collected into a separate set and added after the loop because adding to
        // factLabelCodes while iterating it would throw ConcurrentModificationException.
        if (CollectionUtils.isNotEmpty(factLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String factLabelCode : factLabelCodes) {
                // Parent lookups use the user's own company id rather than the companyId argument,
                // so the two must agree for the tree to match the classification done above.
                List<String> labelParentCodes = this.labelProfileService.queryParentLabelCodes(factLabelCode, businessUser.getCompany_id());
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            // Parent codes join the same set as their child whatever type the parent has; since
            // these are Sets, parents shared by several codes are stored once, and the parents
            // themselves are not expanded again by this pass.
            factLabelCodes.addAll(tempCodes);
        }

        //计算模型标签的父节点，并补充到用户标签中
        Set<String> modelLabelCodes = businessUser.getModelLabelCodes();
        // Same expansion as for fact labels: each model code's parents are gathered first and then
        // merged in one step.
        if (CollectionUtils.isNotEmpty(modelLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String modelLabelCode : modelLabelCodes) {
                List<String> labelParentCodes = this.labelProfileService.queryParentLabelCodes(modelLabelCode, businessUser.getCompany_id());
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            modelLabelCodes.addAll(tempCodes);
        }

        //计算预测标签的父节点，并补充到用户标签中
        Set<String> predictLabelCodes = businessUser.getPredictLabelCodes();
        // Same expansion for predict labels; an empty or null set skips the service calls
        // entirely.
        if (CollectionUtils.isNotEmpty(predictLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String predictLabelCode : predictLabelCodes) {
                List<String> labelParentCodes = this.labelProfileService.queryParentLabelCodes(predictLabelCode, businessUser.getCompany_id());
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            predictLabelCodes.addAll(tempCodes);
        }

        //计算人工标签的父节点，并补充到用户标签中
        Set<String> manualLabelCodes = businessUser.getManualLabelCodes();
        // Manual label codes, including those filed by buildUserManualLabel, are expanded here
        // too; parents already added there become duplicates and are absorbed by the Set.
        if (CollectionUtils.isNotEmpty(manualLabelCodes)){
            Set<String> tempCodes = new HashSet<>();
            for (String manualLabelCode : manualLabelCodes) {
                List<String> labelParentCodes = this.labelProfileService.queryParentLabelCodes(manualLabelCode, businessUser.getCompany_id());
                if (CollectionUtils.isNotEmpty(labelParentCodes)){
                    tempCodes.addAll(labelParentCodes);
                }
            }
            manualLabelCodes.addAll(tempCodes);
        }
    }

    /**
     * 将标签画像数据转换到业务用户中
     *
     * @param userProfile
     * @param businessUser
     * @param companyId
     */
    private void convert(UserProfile userProfile, BusinessUser businessUser, Long companyId) {

        // A null or -1 life cycle is both mapped to the constant meaning other, so the field is
        // never left null after conversion.
        if (userProfile.getUser_life_cycle() != null && userProfile.getUser_life_cycle() != -1) {
            businessUser.setUser_life_cycle(userProfile.getUser_life_cycle());
        } else {
            businessUser.setUser_life_cycle(UserProfileFieldConstants.USER_LIFE_CYCLE_OTHER);// 其他
        }
        // 最近一次购买 支付方式
        businessUser.setPay_type(userProfile.getPay_type());
        // 历史购买 支付方式
        businessUser.setAll_pay_type(userProfile.getAll_pay_type());
        // 最近一单 终端来源，缺省为其他
        if (userProfile.getTerminal_source() != null) {
            businessUser.setTerminal_source(userProfile.getTerminal_source());
        } else {
            // Unlike the historical terminal list below, the latest terminal source always has a
            // value, defaulting to the other constant.
            businessUser.setTerminal_source(UserProfileFieldConstants.USER_TERMINAL_SOURCE_OTHER);// 其他
        }
        // 历史下单终端来源
        businessUser.setAll_terminal_source(userProfile.getAll_terminal_source());
        // 购买等级（消费能力等级）
        businessUser.setPurchase_level(userProfile.getPurchase_level());
        // 最近一次购买日期
        businessUser.setRecent_trade_time(userProfile.getRecent_trade_time());
        // The full time is stored first and then replaced by its first 10 characters only when
        // longer than 11; recent_trade_time_day is written only in that case, so for short or null
        // times it keeps its previous value.
        if (userProfile.getRecent_trade_time()!=null && userProfile.getRecent_trade_time().length() > 11) {
            businessUser.setRecent_trade_time(userProfile.getRecent_trade_time().substring(0, 10));
            businessUser.setRecent_trade_time_day(userProfile.getRecent_trade_time().substring(0, 10));
        }
        // 最近一次购买金额
        businessUser.setRecent_trade_mon(userProfile.getRecent_trade_mon());
        // 最近一次购买机构数
        businessUser.setRecent_trade_mp_num(userProfile.getRecent_trade_mp_num());
        // 最近一次购买机构id
        businessUser.setRecent_trade_store_id(userProfile.getRecent_trade_store_id());
        // 最近一周消费次数
        businessUser.setRec_one_week_tra_cou(userProfile.getRec_one_week_tra_cou());
        // 最近一周消费金额
        businessUser.setRec_one_week_tra_mon(userProfile.getRec_one_week_tra_mon());
        // 四舍五入-最近一周消费金额
        businessUser.setRec_one_week_tra_mon_round(userProfile.getRec_one_week_tra_mon_round());
        // 最近一周客单价（ 金额/订单 ）
        businessUser.setRec_one_week_avg_mon(userProfile.getRec_one_week_avg_mon());
        // 最近一周消费门店数
        businessUser.setRec_one_week_tra_mp_num(userProfile.getRec_one_week_tra_mp_num());
        // 最近一月消费次数
        businessUser.setRec_one_mon_tra_cou(userProfile.getRec_one_mon_tra_cou());
        // 最近一月消费金额
        businessUser.setRec_one_mon_tra_mon(userProfile.getRec_one_mon_tra_mon());
        // 四舍五入-最近一月消费金额
        businessUser.setRec_one_mon_tra_mon_round(userProfile.getRec_one_mon_tra_mon_round());
        // 最近一月客单价（ 金额/订单 ）
        businessUser.setRec_one_mon_avg_mon(userProfile.getRec_one_mon_avg_mon());
        // 最近一月消费门店数
        businessUser.setRec_one_mon_tra_mp_num(userProfile.getRec_one_mon_tra_mp_num());
        // 最近三个月消费次数
        businessUser.setRec_thr_mon_tra_cou(userProfile.getRec_thr_mon_tra_cou());
        // 最近三个月消费金额
        businessUser.setRec_thr_mon_tra_mon(userProfile.getRec_thr_mon_tra_mon());
        // 四舍五入-最近三个月消费金额
        businessUser.setRec_thr_mon_tra_mon_round(userProfile.getRec_thr_mon_tra_mon_round());
        // 最近三个月客单价（ 金额/订单 ）
        businessUser.setRec_thr_mon_avg_mon(userProfile.getRec_thr_mon_avg_mon());
        // 最近三个月消费门店数
        businessUser.setRec_thr_mon_tra_mp_num(userProfile.getRec_thr_mon_tra_mp_num());
        // 最近六个月消费次数
        businessUser.setRec_six_mon_tra_cou(userProfile.getRec_six_mon_tra_cou());
        // 最近六个月消费金额
        businessUser.setRec_six_mon_tra_mon(userProfile.getRec_six_mon_tra_mon());
        // 四舍五入-最近六个月消费金额
        businessUser.setRec_six_mon_tra_mon_round(userProfile.getRec_six_mon_tra_mon_round());
        // 最近六个月客单价（ 金额/订单 ）
        businessUser.setRec_six_mon_avg_mon(userProfile.getRec_six_mon_avg_mon());
        // 最近六个月消费门店数
        businessUser.setRec_six_mon_tra_mp_num(userProfile.getRec_six_mon_tra_mp_num());
        // 最近一年消费次数
        businessUser.setRec_one_year_tra_cou(userProfile.getRec_one_year_tra_cou());
        // 最近一年消费金额
        businessUser.setRec_one_year_tra_mon(userProfile.getRec_one_year_tra_mon());
        // 四舍五入-最近一年消费金额
        businessUser.setRec_one_year_tra_mon_round(userProfile.getRec_one_year_tra_mon_round());
        // 最近一年客单价（ 金额/订单 ）
        businessUser.setRec_one_year_avg_mon(userProfile.getRec_one_year_avg_mon());
        // 最近一年消费门店数
        businessUser.setRec_one_year_tra_mp_num(userProfile.getRec_one_year_tra_mp_num());
        // 总消费次数
        businessUser.setTotal_tra_cou(userProfile.getTotal_tra_cou());
        // 总消费金额
        businessUser.setTotal_tra_mon(userProfile.getTotal_tra_mon());
        // 总平均客单价
        businessUser.setTotal_avg_mon(userProfile.getTotal_avg_mon());
        // 总购买门店数
        businessUser.setTotal_tra_mp_num(userProfile.getTotal_tra_mp_num());
        // 偏好购买星期
        businessUser.setPrefer_week(userProfile.getPrefer_week());
        // 偏好购买时段
        businessUser.setPrefer_period(userProfile.getPrefer_period());
        // 品类偏好
        if (null != userProfile.getCategory_label_json() && !"null".equals(userProfile.getCategory_label_json()) && StringUtils.isNotBlank(userProfile.getCategory_label_json())) {
            // The guard skips null, blank and the literal text null; anything else must be a JSON
            // array of label/weight objects or parsing throws, which the caller logs and then
            // skips this user.
            Object[] objs = parseLabelWeight(userProfile.getCategory_label_json());
            //品类偏好标签
            businessUser.setCategory_label(objs[0].toString());
            // 品类偏好及权重
            businessUser.setCategory_label_weight((List<Map<String, Object>>) objs[1]);
        }
        // 品牌偏好
        if (null != userProfile.getBrand_label_json() && !"null".equals(userProfile.getBrand_label_json()) && StringUtils.isNotBlank(userProfile.getBrand_label_json())) {
            // Brand preferences follow the same parse path as categories, so the same JSON shape
            // and failure rules apply.
            Object[] objs = parseLabelWeight(userProfile.getBrand_label_json());
            //品牌偏好标签
            businessUser.setBrand_label(objs[0].toString());
            //品牌偏好及权重
            businessUser.setBrand_label_weight((List<Map<String, Object>>) objs[1]);
        }
        // 售后订单
        if (userProfile.getRefund_order_num() != null) {
            // A missing refund count is written as 0 rather than null, unlike the refund amount,
            // reason and type below, which are copied as they are.
            businessUser.setRefund_order_num(userProfile.getRefund_order_num());
        } else {
            businessUser.setRefund_order_num(0);
        }
        // 售后金额
        businessUser.setRefund_order_amount(userProfile.getRefund_order_amount());
        // 售后原因
        businessUser.setRefund_reason(userProfile.getRefund_reason());
        // 售后类型
        businessUser.setRefund_type(userProfile.getRefund_type());
        // 新老客
        businessUser.setIs_new_customer(userProfile.getIs_new_customer());
        // 下单次数
        businessUser.setCreate_order_num(userProfile.getCreate_order_num());
        // 下单金额
        businessUser.setCreate_order_amount(userProfile.getCreate_order_amount());
        // 最近一单下单日期
        businessUser.setRecent_create_order_time(userProfile.getRecent_create_order_time());
        // Same rule as the trade time: full value first, then only values longer than 11
        // characters are cut to their first 10.
        if (userProfile.getRecent_create_order_time()!=null && userProfile.getRecent_create_order_time().length() > 11) {
            businessUser.setRecent_create_order_time(userProfile.getRecent_create_order_time().substring(0, 10));
        }
        // 总单价
        businessUser.setTotal_unit_price(userProfile.getTotal_unit_price());
        // 最近一周单价
        businessUser.setRec_one_week_unit_price(userProfile.getRec_one_week_unit_price());
        // 最近一月单价
        businessUser.setRec_one_mon_unit_price(userProfile.getRec_one_mon_unit_price());
        // 最近三月单价
        businessUser.setRec_thr_mon_unit_price(userProfile.getRec_thr_mon_unit_price());
        // 最近六月单价
        businessUser.setRec_six_mon_unit_price(userProfile.getRec_six_mon_unit_price());
        // 最近一年单价
        businessUser.setRec_one_year_unit_price(userProfile.getRec_one_year_unit_price());
        // 用户评分
        businessUser.setRating_level(userProfile.getRating_level());

        // 是否补充过内容
        businessUser.setIs_content_add(userProfile.getIs_content_add());
        // 促销活动
        businessUser.setPromotion_id_search(userProfile.getPromotion_id_search());

        //前台促销类型转换为后台活动类型
        String promotion_type_search = userProfile.getPromotion_type_search();
        // Blank input leaves both promotion type fields untouched, so earlier values on the user
        // survive.
        if (StringUtils.isNotBlank(promotion_type_search)) {
            businessUser.setPromotion_type_search(promotion_type_search);
            // The front types are split on single spaces and empty pieces dropped, so repeated
            // spaces are tolerated; a non-numeric piece makes Integer.parseInt throw, which ends
            // this user's conversion with fields set so far.
            List<Integer> backPromotionTypes = Arrays.asList(promotion_type_search.split(" ")).stream().filter(key -> StringUtils.isNotEmpty(key)).map(key -> {
                // Each front type is mapped to its back-end type through the shared mapping
                // constant.
                Integer backPromotionType = FrontBackPrmotionTypeMappingConstant.getBackPromotionType(Integer.parseInt(key));
                return backPromotionType;
            }).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(backPromotionTypes)) {
                // Passing through a HashSet removes duplicates, so front types that map to the
                // same back type appear once, and the joined order follows the set, not the input.
                businessUser.setBackPromotionType_search(StringUtils.join(new HashSet<>(backPromotionTypes), " "));
            }
        }

        // 下单机构
        businessUser.setCreate_order_mp_search(userProfile.getCreate_order_mp_search());
        // 支付机构
        businessUser.setPay_order_mp_search(userProfile.getPay_order_mp_search());
        // 订单支付状态
        businessUser.setOrder_payment_status(userProfile.getOrder_payment_status());


        // 价格状态（JSON列表）
        String down_balance_price_status_json = userProfile.getDown_balance_price_status();
        // Blank status text leaves the user's existing list in place; otherwise fastjson parses it
        // as a JSON array of DownBalancePriceDTO.
        if (StringUtils.isNotBlank(down_balance_price_status_json)) {
            List<DownBalancePriceDTO> downBalancePriceDTOS = JSONArray.parseArray(down_balance_price_status_json, DownBalancePriceDTO.class);
            businessUser.setDownBalancePriceList(downBalancePriceDTOS);
        }
        //购买品类Id
        businessUser.setCategoryId_search(userProfile.getCategoryId_search());
        //购买品牌Id
        businessUser.setBrandId_search(userProfile.getBrandId_search());
        //支付品类
        businessUser.setPay_categoryId_search(filterProfileField(userProfile.getPay_categoryId_search()));
        //支付品牌
        businessUser.setPay_brandId_search(filterProfileField(userProfile.getPay_brandId_search()));
        // User level and user type are copied without defaults, so nulls pass through.
        businessUser.setUser_level(userProfile.getUser_level());
        businessUser.setUser_type(userProfile.getUser_type());
        // 自定义字段
        HashMap<String,String> customFields = new HashMap<>();
        // 渠道“channel”
        customFields.put("channel",userProfile.getChannel());
        // 用户病情
        customFields.put("medical_desease",userProfile.getMedical_desease());
        // Every custom key is stored even when its value is null, so the map always has the same
        // 23 keys.
        customFields.put("medical_desease_not_oneself",userProfile.getMedical_desease_not_oneself());
        // 自定义标签
        customFields.put("user_topic1",userProfile.getUser_topic1());
        // All twenty topic keys are stored, but only user_topic2 to user_topic7 are classified as
        // labels below.
        customFields.put("user_topic2",userProfile.getUser_topic2());
        customFields.put("user_topic3",userProfile.getUser_topic3());
        customFields.put("user_topic4",userProfile.getUser_topic4());
        customFields.put("user_topic5",userProfile.getUser_topic5());
        customFields.put("user_topic6",userProfile.getUser_topic6());
        customFields.put("user_topic7",userProfile.getUser_topic7());
        customFields.put("user_topic8",userProfile.getUser_topic8());
        customFields.put("user_topic9",userProfile.getUser_topic9());
        customFields.put("user_topic10",userProfile.getUser_topic10());
        customFields.put("user_topic11",userProfile.getUser_topic11());
        customFields.put("user_topic12",userProfile.getUser_topic12());
        customFields.put("user_topic13",userProfile.getUser_topic13());
        customFields.put("user_topic14",userProfile.getUser_topic14());
        customFields.put("user_topic15",userProfile.getUser_topic15());
        customFields.put("user_topic16",userProfile.getUser_topic16());
        customFields.put("user_topic17",userProfile.getUser_topic17());
        customFields.put("user_topic18",userProfile.getUser_topic18());
        customFields.put("user_topic19",userProfile.getUser_topic19());
        customFields.put("user_topic20",userProfile.getUser_topic20());
        // The map is built fresh and replaces whatever custom fields the user had.
        businessUser.setCustomFields(customFields);
        // The field name itself is the label code passed for classification; isNotEmpty means a
        // whitespace-only value still triggers the lookup.
        if (StringUtils.isNotEmpty(userProfile.getMedical_desease())){
            addDeputyTypeByCode(businessUser, "medical_desease", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getMedical_desease_not_oneself())){
            addDeputyTypeByCode(businessUser, "medical_desease_not_oneself", companyId);
        }
        // user_topic1 and user_topic8 to user_topic20 have no check here, so their values are
        // stored but never filed into a label-code set.
        if (StringUtils.isNotEmpty(userProfile.getUser_topic2())){
            addDeputyTypeByCode(businessUser, "user_topic2", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getUser_topic3())){
            addDeputyTypeByCode(businessUser, "user_topic3", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getUser_topic4())){
            addDeputyTypeByCode(businessUser, "user_topic4", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getUser_topic5())){
            addDeputyTypeByCode(businessUser, "user_topic5", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getUser_topic6())){
            addDeputyTypeByCode(businessUser, "user_topic6", companyId);
        }
        if (StringUtils.isNotEmpty(userProfile.getUser_topic7())){
            addDeputyTypeByCode(businessUser, "user_topic7", companyId);
        }
    }

    /**
     * 过滤profile表中的字段(字段值：0  xxx xxx)，去掉空值和0
     * @param fieldValue
     * @return
     */
    private String filterProfileField(String fieldValue) {
        // Returns an empty string for null or empty input, so callers always get a non-null value.
        String newFieldValue = "";
        if (StringUtils.isEmpty(fieldValue)) {
            return newFieldValue;
        }
        // Splitting on a single space leaves empty pieces where spaces repeat, and the check below
        // drops those along with zeros.
        String[] values = fieldValue.split(" ");
        for (String value : values) {
            if (!StringUtils.isEmpty(value) && !value.equals("0")) {
                // Each kept value is followed by a space, so input of 0 12 34 becomes 12 34 with a
                // trailing space, and input of only zeros becomes the empty string.
                newFieldValue += value + " ";
            }
        }
        return newFieldValue;
    }

    /**
     * Returns a two-element array because it yields two results from one parse: the joined label
     * names and the label/weight maps, both in array order.
     */
    private Object[] parseLabelWeight(String category_label_json) {
        Object[] ret = new Object[2];
        // Despite the parameter name, the brand preference JSON goes through here too; both
        // callers rely on the same label/weight shape.
        List<LabelWeight> labelWeights = JSONArray.parseArray(category_label_json, LabelWeight.class);
        List<String> labels = new ArrayList<>();
        List<Map<String, Object>> labelMapList = new ArrayList<>();
        for (LabelWeight labelWeight : labelWeights) {
            // Two entries of labels a and b with weights 0.8 and 0.2 give the string a b and two
            // maps each holding label and weight.
            labels.add(labelWeight.getLabel());
            HashMap<String, Object> map = new HashMap<>();
            map.put("label", labelWeight.getLabel());
            map.put("weight", labelWeight.getWeight());
            labelMapList.add(map);
        }
        // An empty array gives an empty string and an empty list, which convert stores as they
        // are.
        String labelStr = StringUtils.join(labels, " ");
        ret[0] = labelStr;
        ret[1] = labelMapList;
        return ret;
    }

    private void buildUserManualLabel(BusinessUser businessUser, List<BiLabel> labelList, Long companyId) {
        // A null or empty list returns before any field is written, so users with no manual labels
        // keep their previous id fields.
        if(CollectionUtils.isEmpty(labelList)){
            return;
        }
        // 人工标签（复合）
        List<Long> combineLabelIds = new ArrayList<>();
        // 人工标签(单一和批量)
        List<Long> manualLabelIds = new ArrayList<>();
        for(BiLabel label : labelList){

            // Each label is classified together with its parent codes, so the ancestors land in
            // the label-code sets as well as the label itself.
            List<String> allLabelCode = new ArrayList<>();
            allLabelCode.add(label.getLabelCode());
            // The parent lookup uses the user's company id, while classification below uses the
            // companyId argument.
            List<String> parentLabelCodes = labelProfileService.queryParentLabelCodes(label.getLabelCode(), businessUser.getCompany_id());
            if(CollectionUtils.isNotEmpty(parentLabelCodes)){
                allLabelCode.addAll(parentLabelCodes);
            }

            for(String labelCode: allLabelCode){
                // Each code is classified on its own, so a parent can land in a different set from
                // its child depending on the type the service reports for it.
                addDeputyTypeByCode(businessUser, labelCode, companyId);
            }

            // Only labels whose deputy type matches the manual key feed the id fields; others
            // contribute codes but no ids.
            if(LabelClassifyDeputyTypeEnumMapping.manual.key().equals(label.getLabelClassifyDeputyType())){
                // 人工标签
                switch (label.getLabelType()){
                    // Label type 1 counts as a combined label and type 2 as a single or batch
                    // manual label; any other type is ignored for the id fields.
                    case 1:
                        // 人工标签(复合)
                        combineLabelIds.add(label.getId());
                        break;
                    case 2:
                        // 人工标签(单一和批量)
                        manualLabelIds.add(label.getId());
                        break;
                    default:
                        break;
                }
            }

        }

        // Ids are joined with spaces in list order and duplicates kept; an empty list leaves the
        // field untouched rather than clearing it.
        if (CollectionUtils.isNotEmpty(combineLabelIds)){
            businessUser.setCombine_label_id_search(StringUtils.join(combineLabelIds, " "));
        }
        if (CollectionUtils.isNotEmpty(manualLabelIds)){
            businessUser.setManual_label_id_search(StringUtils.join(manualLabelIds, " "));
        }

        // 人工和组合标签
        Set<Long> mergeLabelIds = new HashSet<>();
        // The merged set removes ids that appear more than once, so combined ids 5 and 7 plus
        // manual id 7 give a two-id string, and its order follows the HashSet, not the input.
        mergeLabelIds.addAll(combineLabelIds);
        mergeLabelIds.addAll(manualLabelIds);
        if (CollectionUtils.isNotEmpty(mergeLabelIds)){
            businessUser.setManual_combine_label_id_merge_search(StringUtils.join(mergeLabelIds, " "));
        }
    }

    /**
     * 根据标签code判断所属类型,并放入对应的集合
     * @param businessUser
     * @param labelCode
     * @param companyId
     */
    private void addDeputyTypeByCode(BusinessUser businessUser, String labelCode, Long companyId){
        // One service lookup per call, with no caching here, so the callers above make one lookup
        // per populated attribute or label code.
        Integer deputyType = this.labelProfileService.queryLabelClassifyDeputyTypeByCode(labelCode, companyId);
        // A null type or any value outside 1 to 4 drops the code silently; because the targets are
        // Sets, filing the same code twice has no effect.
        if (null != deputyType){
            if(1 == deputyType){
                //真实标签
                businessUser.getFactLabelCodes().add(labelCode);
            }else if(2 == deputyType){
                //模型标签
                businessUser.getModelLabelCodes().add(labelCode);
            }else if(3 == deputyType){
                //预测标签
                businessUser.getPredictLabelCodes().add(labelCode);
            }else if(4 == deputyType){
                //人工标签
                businessUser.getManualLabelCodes().add(labelCode);
            }
        }
    }

}
