/*
 * Turns user profile rows into BusinessUser documents for the search index, then fills in more
 * fields for a batch of those documents keyed by user id. convert copies matching properties, then
 * sets the id, province keyword, age, age bracket and decrypted mobile. Each calc method runs
 * batched service queries for every key in the map and writes the results into the same
 * BusinessUser objects in place. Free text (nicknames, guide remarks, address names) goes through
 * two segmenters, and the union of their tokens is joined with spaces into search fields. Each
 * calc method catches and logs its own exceptions, so one failed lookup leaves only its own fields
 * unset.
 */
package com.calvatro.search.whale.index.user.processor;

import com.google.common.base.Optional;
import com.calvatro.common.DateUtil;
import com.calvatro.search.whale.analysis.ISegment;
import com.calvatro.search.whale.analysis.ik.AutoReloadableISegmentFactory;
import com.calvatro.search.whale.common.util.AESUtils;
import com.calvatro.search.whale.common.util.CopyUtils;
import com.calvatro.search.whale.data.model.Area;
import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.UserAccountInfo;
import com.calvatro.search.whale.data.model.user.UserFinanceInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.service.AreaService;
import com.calvatro.search.whale.data.user.service.BaseUserProfileService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.index.user.common.ProcessorApplication;
import com.calvatro.search.whale.index.user.processor.base.BaseUserProcessor;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class UserProcessor extends BaseUserProcessor {
    static Logger log = LoggerFactory.getLogger(UserProcessor.class);
    /**
     * Formats today's date as yyyy-MM-dd so DateUtil.getDiffDays can compare it with the stored
     * birthday string.
     */
    private static SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Divisor that turns a day count into years; leap days are not treated separately.
     */
    private static final Integer YEAR = 365;
    /**
     * Key passed to AESUtils.decrypt when setMobile reads the stored mobile value.
     */
    private static final String PASSWORD = "<AES_KEY>";
    BaseUserProfileService baseUserProfileService;
    LabelProfileService labelProfileService;
    AreaService areaService;
    /**
     * Two segmenters from the same factory, one created with true and one with false; every
     * segmented field is run through both and their tokens merged, so a search can match a token
     * from either.
     */
    ISegment trueSmart = AutoReloadableISegmentFactory.getInstance().create(true);
    ISegment falseSmart = AutoReloadableISegmentFactory.getInstance().create(false);

    /**
     * Looks up all three services by bean name, so ProcessorApplication must be started before any
     * instance is built; a bean of the wrong type fails at the cast.
     */
    public UserProcessor() {
        baseUserProfileService = (BaseUserProfileService) ProcessorApplication.getBean("baseUserProfileService");
        labelProfileService = (LabelProfileService) ProcessorApplication.getBean("labelProfileService");
        areaService = (AreaService) ProcessorApplication.getBean("areaService");
    }

    /**
     * Returns null for null input; otherwise the copy runs first so the explicit setters below
     * override any same-named copied values; a decrypt or date failure propagates to the caller.
     */
    @Override
    public BusinessUser convert(UserProfile userProfile) throws Exception {
        if (null == userProfile) {
            return null;
        }
        BusinessUser businessUser = new BusinessUser();
        CopyUtils.copyProperties(userProfile, businessUser);
        businessUser.setId(userProfile.getUser_id());
        businessUser.setProvince_keyword(userProfile.getProvince_name());
        setAge(userProfile, businessUser);
        setMobile(userProfile, businessUser);
        return businessUser;
    }

    /**
     * Uses every address row, not just the first. Each province, city and area code that resolves
     * adds "name code " to one string, and codes with no match are skipped. The string is then
     * segmented twice and the deduplicated tokens are joined into area_name_search in HashSet
     * order. Example: two addresses in the same province put that province's name and code in the
     * text twice, but each token appears once in the result. Every code costs one areaService
     * lookup.
     */
    private void setAreaNameSearch(List<UserProfile> userAddressList, BusinessUser businessUser, Long companyId) throws Exception {
        StringBuffer addressBuffer = new StringBuffer();
        Area province;
        Area city;
        Area area;
        for (UserProfile userAddress : userAddressList) {
            if (userAddress.getProvince_code() != null) {
                province = areaService.getAreaByCode(userAddress.getProvince_code(), companyId);
                if (province != null) {
                    addressBuffer.append(province.getName()).append(' ').append(province.getCode()).append(' ');
                }
            }
            if (userAddress.getCity_code() != null) {
                city = areaService.getAreaByCode(userAddress.getCity_code(), companyId);
                if (city != null) {
                    addressBuffer.append(city.getName()).append(' ').append(city.getCode()).append(' ');
                }
            }
            if (userAddress.getArea_code() != null) {
                area = areaService.getAreaByCode(userAddress.getArea_code(), companyId);
                if (area != null) {
                    addressBuffer.append(area.getName()).append(' ').append(area.getCode()).append(' ');
                }
            }
        }
        String appendStr = addressBuffer.toString();
        Set<String> tagWords = new HashSet<>();
        //词库搜索
        List<String> segment1 = trueSmart.segment(appendStr);
        List<String> segment2 = falseSmart.segment(appendStr);
        tagWords.addAll(segment1);
        tagWords.addAll(segment2);
        businessUser.setArea_name_search(StringUtils.join(tagWords, " "));
    }

    /**
     * Collects the WeChat nickname, name and guide remark, skips blank ones and merges both
     * segmenters' tokens. tag_words is only written when at least one token is found; otherwise
     * any earlier value stays. calcUserMember calls this after replacing the nickname with login
     * data, so the tokens come from that newer nickname.
     */
    private void setTagWords(BusinessUser businessUser) throws Exception {
        List<String> userTagList = new ArrayList<>();
        //1、买家昵称
        userTagList.add(businessUser.getWechant_nickname());
        //2、买家姓名
        userTagList.add(businessUser.getNick_name());
        //3、导购员的备注
        userTagList.add(businessUser.getShopping_guider_remark());

        Set<String> tagWords = new HashSet<>();
        for (String t : userTagList) {
            if (StringUtils.isNotBlank(t)) {
                //词库搜索
                List<String> segment1 = trueSmart.segment(t);
                List<String> segment2 = falseSmart.segment(t);
                tagWords.addAll(segment1);
                tagWords.addAll(segment2);
            }
        }
        if (CollectionUtils.isNotEmpty(tagWords)) {
            String tag_words = StringUtils.join(tagWords, " ");
            businessUser.setTag_words(tag_words);
        }
    }

    private void setMobile(UserProfile userProfile, BusinessUser businessUser) throws Exception {
        String mobile = AESUtils.decrypt(userProfile.getMobile(), PASSWORD);
        businessUser.setMobile(mobile);
    }

    /**
     * Age is the day count from birthday to today divided by 365 and rounded up. For example, 7300
     * days gives exactly 20, and 7301 days gives 20.003, which rounds up to 21. A blank birthday
     * leaves age unset. The age bracket is set either way.
     */
    private void setAge(UserProfile userProfile, BusinessUser businessUser) throws Exception {
        Integer age = null;
        if (null != userProfile.getBirthday() && StringUtils.isNotBlank(userProfile.getBirthday())) {
            int diffDays = DateUtil.getDiffDays(userProfile.getBirthday(), ft.format(new Date()));
            age = (int) Math.ceil(diffDays * 1.0 / YEAR);
            businessUser.setAge(age);
        }
        setAgeLevel(businessUser, age);
    }

    /**
     * Buckets age into decades from 20 to 59, with 0-19 and 60-plus at the ends and a "not filled"
     * label for null. A birthday 10 days in the future gives ceil(-0.027) = 0, which lands in
     * 0-19. Only 365 or more days in the future gives a negative age, which matches no branch and
     * leaves age_level_str unchanged.
     */
    private void setAgeLevel(BusinessUser businessUser, Integer age) {
        if (age == null) {
            businessUser.setAge_level_str("未填写");
        } else if (age >= 0 && age <= 19) {
            businessUser.setAge_level_str("0-19");
        } else if (age >= 20 && age <= 29) {
            businessUser.setAge_level_str("20-29");
        } else if (age >= 30 && age <= 39) {
            businessUser.setAge_level_str("30-39");
        } else if (age >= 40 && age <= 49) {
            businessUser.setAge_level_str("40-49");
        } else if (age >= 50 && age <= 59) {
            businessUser.setAge_level_str("50-59");
        } else if (age >= 60) {
            businessUser.setAge_level_str("60以上");
        }
    }

    /**
     * Runs seven batched queries (membership, points, guide employees, growth, finance, groups,
     * login) once for all keys, then updates each user only from the maps that contain that user.
     * Tag words are rebuilt for every user. An empty map does nothing. An exception logs only its
     * message, and fields set before the failure remain.
     */
    @Override
    public void calcUserMember(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        try {
            List<Long> userIds = new ArrayList<>(map.keySet());
            if (CollectionUtils.isNotEmpty(userIds)) {
                Map<Long, List<UserProfile>> userMemberMap = baseUserProfileService.queryUserMember(userIds, companyId);
                Map<Long, UserAccountInfo> userAccountInfoMap = baseUserProfileService.queryUserAccountInfo(userIds, companyId);
                // Guide ids come from the BusinessUser objects themselves, so they must already be
                // filled (for example by convert); duplicates are passed on as they are.
                List<Long> guideUserIds = new ArrayList<>();
                for (BusinessUser businessUser : map.values()) {
                    if (businessUser.getGuide_user_id() != null) {
                        guideUserIds.add(businessUser.getGuide_user_id());
                    }
                }
                Map<Long, UserProfile> userGuideMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(guideUserIds)) {
                    List<UserProfile> guideUserInfos = baseUserProfileService.queryEmployeeByIds(guideUserIds, companyId);
                    // When employee rows share a user_id, the later row wins; the map defaults to
                    // empty, so the lookup below needs no null check.
                    userGuideMap = guideUserInfos.stream().collect(Collectors.toMap(UserProfile::getUser_id, Function.identity(), (key1, key2) -> key2));
                }
                Map<Long, UserAccountInfo> userGrowthInfoMap = baseUserProfileService.queryUserGrowthInfo(userIds, companyId);
                Map<Long, UserFinanceInfo> userFinanceInfoMap = baseUserProfileService.queryUserFinanceInfo(userIds, companyId);
                Map<Long, Set<Long>> userGroupIdsMap = baseUserProfileService.queryUserGroupInfo(userIds, companyId);
                Map<Long, UserProfile> userLoginMap = baseUserProfileService.queryUseLoginInfo(userIds,companyId);
                for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                    Long userId = entry.getKey();
                    BusinessUser businessUser = entry.getValue();
                    if (userMemberMap.containsKey(userId)) {
                        List<UserProfile> userProfile = userMemberMap.get(userId);
                        // The five lists are built from the same rows in the same order, so the
                        // nth space-separated token of each joined field belongs to the same
                        // membership row; commons-lang join writes null elements as empty strings,
                        // which keeps the positions aligned.
                        List<String> levelNames = userProfile.stream().map(p -> p.getLevel_name()).collect(Collectors.toList());
                        List<String> typeCodes = userProfile.stream().map(p -> p.getType_code()).collect(Collectors.toList());
                        List<String> typeNames = userProfile.stream().map(p -> p.getType_name()).collect(Collectors.toList());
                        List<Long>  userLevelIds = userProfile.stream().map(p -> p.getUser_level_id()).collect(Collectors.toList());
                        List<Long>  userTypeIds = userProfile.stream().map(p -> p.getUser_type_id()).collect(Collectors.toList());
                        businessUser.setLevel_name(StringUtils.join(levelNames, " "));
                        businessUser.setType_code(StringUtils.join(typeCodes, " "));
                        businessUser.setType_name(StringUtils.join(typeNames, " "));
                        businessUser.setUser_level_id(StringUtils.join(userLevelIds, " "));
                        businessUser.setUser_type_id(StringUtils.join(userTypeIds, " "));
                    }
                    if (userAccountInfoMap.containsKey(userId)) {
                        UserAccountInfo userAccountInfo = userAccountInfoMap.get(userId);
                        // Points are balance minus frozen amount, with null counted as zero, and
                        // intValue drops the fraction: 120.75 - 20.5 = 100.25 becomes 100. Growth
                        // below uses the same rule.
                        businessUser.setAccess_points(Optional.fromNullable(userAccountInfo.getAmountBalance()).or(BigDecimal.ZERO).subtract(Optional.fromNullable(userAccountInfo.getAmountFreeze()).or(BigDecimal.ZERO)).intValue());
                    }
                    if (userGrowthInfoMap.containsKey(userId)) {
                        UserAccountInfo userAccountInfo = userGrowthInfoMap.get(userId);
                        businessUser.setAccess_growth(Optional.fromNullable(userAccountInfo.getAmountBalance()).or(BigDecimal.ZERO).subtract(Optional.fromNullable(userAccountInfo.getAmountFreeze()).or(BigDecimal.ZERO)).intValue());
                    }
                    // The guide name is set only when the employee query returned that guide;
                    // guiders_search holds the guide id as text.
                    if (businessUser.getGuide_user_id() != null && userGuideMap.containsKey(businessUser.getGuide_user_id())) {
                        UserProfile userGuideVO = userGuideMap.get(businessUser.getGuide_user_id());
                        businessUser.setGuiders_search(businessUser.getGuide_user_id().toString());
                        businessUser.setGuide_user_name(userGuideVO.getIdentity_card_name());
                    }
                    if (userFinanceInfoMap.containsKey(userId)) {
                        UserFinanceInfo userFinanceInfo = userFinanceInfoMap.get(userId);
                        // Commission stays a double, with null counted as 0.0: 50.0 - 12.5 = 37.5.
                        businessUser.setAccess_commission(Optional.fromNullable(userFinanceInfo.getBalanceAmount()).or(0.0) - Optional.fromNullable(userFinanceInfo.getFrozenAmount()).or(0.0));
                    }
                    if (userGroupIdsMap.containsKey(userId)) {
                        Set<Long> groupIds = userGroupIdsMap.get(userId);
                        businessUser.setGroup_id_search(StringUtils.join(groupIds, ' '));
                    }
                    if (userLoginMap.containsKey(userId)) {
                        UserProfile userProfile = userLoginMap.get(userId);
                        // Replaces the copied nickname before setTagWords runs, so tag words use
                        // the login nickname.
                        businessUser.setWechant_nickname(userProfile.getWechant_nickname());
                    }
                    setTagWords(businessUser);
                }
            }
        } catch (Exception e) {
            log.error("获取用户基础信息异常: {}", e.getMessage());
        }
    }

    /**
     * The first address row sets the structured province, city and area code and name; all rows
     * feed area_name_search. Users with no address rows are left untouched. Failures are logged
     * with their stack trace.
     */
    @Override
    public void calcUserAddress(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        try {
            List<Long> userIds = new ArrayList<>(map.keySet());
            Area province;
            Area city;
            Area area;
            if (CollectionUtils.isNotEmpty(userIds)) {
                Map<Long, List<UserProfile>> userAddressMap = baseUserProfileService.queryUserAddress(userIds, companyId);
                for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                    Long userId = entry.getKey();
                    List<UserProfile> userAddressList = userAddressMap.get(userId);
                    if (CollectionUtils.isNotEmpty(userAddressList)) {
                        BusinessUser businessUser = entry.getValue();
                        // Only the first row in the order returned by the service is used for the
                        // structured fields.
                        UserProfile userAddress = userAddressList.get(0);
                        if (userAddress.getProvince_code() != null) {
                            province = areaService.getAreaByCode(userAddress.getProvince_code(), companyId);
                            if (province != null) {
                                businessUser.setProvince_code(province.getCode());
                                businessUser.setProvince_name(province.getName());
                            }
                        }
                        if (userAddress.getCity_code() != null) {
                            city = areaService.getAreaByCode(userAddress.getCity_code(), companyId);
                            if (city != null) {
                                businessUser.setCity_code(city.getCode());
                                businessUser.setCity_name(city.getName());
                            }
                        }
                        if (userAddress.getArea_code() != null) {
                            area = areaService.getAreaByCode(userAddress.getArea_code(), companyId);
                            if (area != null) {
                                businessUser.setArea_code(area.getCode());
                                businessUser.setArea_name(area.getName());
                            }
                        }
                        setAreaNameSearch(userAddressList, businessUser, companyId);
                    }
                }
            }
        } catch (Exception e) {
            log.error("获取用户地理位置信息异常", e);
        }
    }

    /**
     * Copies a social account search string the service has already built; users missing from the
     * result keep their existing value.
     */
    @Override
    public void calcUserSocialAccount(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        try {
            List<Long> userIds = new ArrayList<>(map.keySet());
            if (CollectionUtils.isNotEmpty(userIds)) {
                Map<Long, UserProfile> userSocialAccountMap = baseUserProfileService.queryUserSocialAccount(userIds, companyId);
                for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                    Long userId = entry.getKey();
                    UserProfile userProfile = userSocialAccountMap.get(userId);
                    if (null != userProfile) {
                        BusinessUser businessUser = entry.getValue();
                        businessUser.setSocial_account_search(userProfile.getSocial_account_search());
                    }
                }
            }
        } catch (Exception e) {
            log.error("获取用户社交账号信息异常: {}", e.getMessage());
        }
    }

    /**
     * The add-to-cart value is stored as returned, while the favorite item id set is joined with
     * spaces in set iteration order.
     */
    @Override
    public void calcUserMP(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        try {
            List<Long> userIds = new ArrayList<>(map.keySet());
            if (CollectionUtils.isNotEmpty(userIds)) {
                Map<Long, String> userAddCartMPMap = labelProfileService.queryUserAddCartMPInfo(userIds, companyId);
                Map<Long, Set<Long>> userAddFavoriteMPMap = labelProfileService.queryUserAddFavoriteMPInfo(userIds, companyId);
                for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                    Long userId = entry.getKey();
                    BusinessUser businessUser = entry.getValue();
                    if (userAddCartMPMap.containsKey(userId)) {
                        String add_cart_mp_search = userAddCartMPMap.get(userId);
                        businessUser.setAdd_cart_mp_search(add_cart_mp_search);
                    }
                    if (userAddFavoriteMPMap.containsKey(userId)) {
                        Set<Long> mpIds = userAddFavoriteMPMap.get(userId);
                        businessUser.setAdd_favorite_mp_search(StringUtils.join(mpIds, ' '));
                    }
                }
            }
        } catch (Exception e) {
            log.error("获取用户商品信息异常: {}", e.getMessage());
        }
    }

    /**
     * Channel codes are joined into one search string; system codes are kept as a list and only
     * when not blank.
     */
    @Override
    public void calcUserChannel(Map<Long, BusinessUser> map, Long companyId) throws Exception {
        //渠道编码
        try {
            List<Long> userIds = new ArrayList<>(map.keySet());
            if (CollectionUtils.isNotEmpty(userIds)) {
                Map<Long, List<UserProfile>> userChannelCodeMap = baseUserProfileService.queryUserChannelCodes(userIds, companyId);
                for (Map.Entry<Long, BusinessUser> entry : map.entrySet()) {
                    Long userId = entry.getKey();
                    BusinessUser businessUser = entry.getValue();
                    if (userChannelCodeMap.containsKey(userId)) {
                        List<UserProfile> userChannels = userChannelCodeMap.get(userId);
                        List<String> channelCodes = new ArrayList<>();
                        List<String> sysCodes = new ArrayList<>();
                        for (UserProfile userChannel : userChannels) {
                            // Unlike sys codes, channel codes are added unfiltered, so a null code
                            // becomes an empty token in the joined string.
                            channelCodes.add(userChannel.getChannel_code());
                            if (StringUtils.isNotBlank(userChannel.getSys_code())) {
                                sysCodes.add(userChannel.getSys_code());
                            }
                        }
                        businessUser.setChannelCodes_search(StringUtils.join(channelCodes, " "));
                        businessUser.setSysCodes(sysCodes);
                    }
                }
            }
        } catch (Exception e) {
            log.error("获取用户渠道信息异常", e);
        }
    }
}
