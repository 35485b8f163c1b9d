/*
 * Builds the UserProfileSearch document for the index from an enriched BusinessUser. convert
 * copies matching properties, builds a nested list of promotion status maps, then sets the index
 * id, the caller's update time, the four space-joined label code strings and the custom fields.
 * Two private helpers turn per-channel and per-system profile rows into lists of maps holding only
 * non-null values and store those lists on the BusinessUser.
 */
package com.calvatro.search.whale.index.user.processor;

import com.calvatro.search.whale.common.util.CopyUtils;
import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.DownBalancePriceDTO;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.model.user.UserProfileSearch;
import com.calvatro.search.whale.index.user.processor.base.BaseUserProfileSearchProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class UserProfileSearchProcessor extends BaseUserProfileSearchProcessor {

    private static final String EMPTY_TIME = "0000-00-00 00:00:00";
    private static final String BLANK = " ";


    /**
     * updateTime is stored exactly as the caller passes it.
     */
    @Override
    public UserProfileSearch convert(BusinessUser businessUser, String updateTime) throws Exception {
        UserProfileSearch userProfileSearch = new UserProfileSearch();
        CopyUtils.copyProperties(businessUser, userProfileSearch);

        //设置促销的降价/差价状态列表
        List<Map<String, Object>> dataList = new ArrayList<>();
        // Each DTO becomes one map with three keys. Without DTOs, a single map with
        // down_price_status "0" is added, so the list is never empty.
        if (businessUser.getDownBalancePriceList() != null && CollectionUtils.isNotEmpty(businessUser.getDownBalancePriceList())) {
            for (DownBalancePriceDTO dto : businessUser.getDownBalancePriceList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("promotion_id", dto.getPromotionId());
                map.put("down_price_status", dto.getDownPriceStatus());
                map.put("balance_price_status", dto.getBalancePriceStatus());
                dataList.add(map);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("down_price_status", "0");
            dataList.add(map);
        }
        // Each id in promotion_id_search adds a map holding only promotion_id. For example, no
        // DTOs plus "11 12" gives three maps: one with status "0", then one for 11 and one for 12.
        // A double space would add an empty-string id.
        String promotion_id_search = userProfileSearch.getPromotion_id_search();
        if (StringUtils.isNotBlank(promotion_id_search)) {
            String[] splits = promotion_id_search.split(" ");
            for (String promotionId : splits) {
                Map<String, Object> map = new HashMap<>();
                map.put("promotion_id", promotionId);
                dataList.add(map);
            }
        }
        userProfileSearch.setDown_balance_price_status_list(dataList);
        userProfileSearch.setIndexId(String.valueOf(businessUser.getId()));
        userProfileSearch.setUpdateTime(updateTime);
        // commons-lang join returns null for a null input, so a missing label list leaves the
        // search field null.
        userProfileSearch.setFactLabelCodes_search(StringUtils.join(businessUser.getFactLabelCodes(), " "));
        userProfileSearch.setModelLabelCodes_search(StringUtils.join(businessUser.getModelLabelCodes(), " "));
        userProfileSearch.setPredictLabelCodes_search(StringUtils.join(businessUser.getPredictLabelCodes(), " "));
        userProfileSearch.setManualLabelCodes_search(StringUtils.join(businessUser.getManualLabelCodes(), " "));
        userProfileSearch.setCustomFields(businessUser.getCustomFields());
        return userProfileSearch;
    }

    /**
     * Builds one map per channel row and leaves out null fields, so an all-null row still adds an
     * empty map; the result replaces channel_user_list.
     */
    private void Channel(BusinessUser businessUser, List<UserProfile> channelList) {
        List<Map<String, Object>> channelMapList = new ArrayList<>();
        for (UserProfile user2 : channelList) {
            Map<String, Object> channelMap = new HashMap<>();
            if (null != user2.getChannel_code()) {
                channelMap.put("channel_code", user2.getChannel_code());
            }
            if (null != user2.getCreate_order_num()) {
                channelMap.put("create_order_num", user2.getCreate_order_num());
            }
            if (null != user2.getTotal_tra_cou()) {
                channelMap.put("total_tra_cou", user2.getTotal_tra_cou());
            }
            if (null != user2.getCreate_order_amount()) {
                channelMap.put("create_order_amount", user2.getCreate_order_amount());
            }
            if (null != user2.getTotal_tra_mon_round()) {
                channelMap.put("total_tra_mon_round", user2.getTotal_tra_mon_round());
            }
            if (null != user2.getRecent_create_order_time()) {
                channelMap.put("recent_create_order_time", user2.getRecent_create_order_time());
            }
            if (null != user2.getRecent_trade_time()) {
                channelMap.put("recent_trade_time", user2.getRecent_trade_time());
            }
            if (null != user2.getTotal_unit_price()) {
                channelMap.put("total_unit_price", user2.getTotal_unit_price());
            }
            if (null != user2.getTotal_avg_mon()) {
                channelMap.put("total_avg_mon", user2.getTotal_avg_mon());
            }
            channelMapList.add(channelMap);
        }
        businessUser.setChannel_user_list(channelMapList);
    }

    /**
     * Builds one map per system code row and leaves out null fields, so an all-null row adds an
     * empty map; the result replaces sys_code_user_list.
     */
    private void sysCode(BusinessUser businessUser, List<UserProfile> sysList) {
        List<Map<String, Object>> dataList = new ArrayList<>();
        for (UserProfile user1 : sysList) {
            Map<String, Object> sysMap = new HashMap<>();
            if (null != user1.getSys_code()) {
                sysMap.put("sys_code", user1.getSys_code());
            }
            if (null != user1.getIs_new_customer()) {
                sysMap.put("is_new_customer", user1.getIs_new_customer());
            }
            if (null != user1.getUser_type_id()) {
                sysMap.put("user_type_id", user1.getUser_type_id());
            }
            if (null != user1.getUser_level_id()) {
                sysMap.put("user_level_id", user1.getUser_level_id());
            }
            if (null != user1.getAccess_points()) {
                sysMap.put("access_points", user1.getAccess_points());
            }
            if (null != user1.getAccess_growth()) {
                sysMap.put("access_growth", user1.getAccess_growth());
            }
            dataList.add(sysMap);
        }
        businessUser.setSys_code_user_list(dataList);
    }
}
