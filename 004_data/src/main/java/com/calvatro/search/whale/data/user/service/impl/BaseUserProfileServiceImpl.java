/*
 * Answers per-company user queries by delegating to three mappers (user, CRM and finance) and
 * reshaping their rows into maps keyed by user id. Methods that return one value per user keep the
 * last row when ids repeat, while the list-valued ones keep every row. The only state is a static
 * per-company cache of guide-user profiles: tryReload(Long) rebuilds it through
 * reloadGuideUserMap, and getGuideUserNameByGuideUserId reads nothing else, so it returns null for
 * a company until that reload has run.
 */
package com.calvatro.search.whale.data.user.service.impl;

import com.google.common.collect.Sets;
import com.calvatro.search.whale.data.dao.finance.BaseFinanceMapper;
import com.calvatro.search.whale.data.dao.ouser.BaseCRMMapper;
import com.calvatro.search.whale.data.dao.ouser.BaseUserMapper;
import com.calvatro.search.whale.data.model.user.UserAccountInfo;
import com.calvatro.search.whale.data.model.user.UserFinanceInfo;
import com.calvatro.search.whale.data.model.user.UserGroupInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.model.user.UserProfileGuider;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.user.service.BaseUserProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseUserProfileService")
public class BaseUserProfileServiceImpl extends AbstractCompanyDBService implements BaseUserProfileService {
    private static Logger log = LoggerFactory.getLogger(BaseUserProfileServiceImpl.class);

    private static final String BLANK = " ";

    @Autowired
    BaseUserMapper baseUserMapper;

    @Autowired
    BaseFinanceMapper baseFinanceMapper;

    @Autowired
    BaseCRMMapper baseCRMMapper;

    /**
     * Static, so every instance shares it; the synchronized wrapper makes each single get or put
     * thread-safe, and entries are only added in tryReload(Long).
     */
    private static Map<Long, UserProfileCacheContext> userProfileCacheContexts = Collections.synchronizedMap(new HashMap<>());

    @Override
    protected void tryReload(Long companyId) throws Exception {
        // An existing context is reused and its map replaced, so readers that already fetched the
        // context see the new map through its volatile field.
        UserProfileCacheContext userProfileCacheContext = userProfileCacheContexts.get(companyId);
        if (null == userProfileCacheContext) {
            userProfileCacheContext = new UserProfileCacheContext();
        }
        reloadGuideUserMap(userProfileCacheContext, companyId);
        // Needed for a newly created context; for an existing one it stores the same object again.
        userProfileCacheContexts.put(companyId, userProfileCacheContext);
    }

    @Override
    protected void tryReload(List<Long> ids, Long companyId) throws Exception {
        UserProfileCacheContext userProfileCacheContext = userProfileCacheContexts.get(companyId);
        if (null == userProfileCacheContext) {
            userProfileCacheContext = new UserProfileCacheContext();
        }
    }

    /**
     * Fetches all guide user ids, then their profiles, and keys them by user id; when there are no
     * guide ids the map stays empty, which clears any names cached before.
     */
    private void reloadGuideUserMap(UserProfileCacheContext userProfileCacheContext, Long companyId) throws Exception {
        Map<Long, UserProfile> guideUserMap = new HashMap<>();
        List<Long> guideUserIds = baseUserMapper.queryAllGuideUser(companyId);
        if (CollectionUtils.isNotEmpty(guideUserIds)) {
            List<UserProfile> userProfiles = baseUserMapper.queryUserProfileByIds(guideUserIds, companyId);
            // Duplicate ids keep the later row: two profiles with user_id 7 leave only the second.
            guideUserMap = userProfiles.stream().collect(Collectors.toMap(UserProfile::getUser_id, Function.identity(), (key1, key2) -> key2));
        }
        // The map is fully built before this single write, so a concurrent reader sees either the
        // old map or the new one, never a partial one.
        userProfileCacheContext.guideUserMap = guideUserMap;
    }

    @Override
    public List<UserProfile> queryUserProfileWithPage(long maxId,Integer pageSize, Long companyId) throws Exception{
        return baseUserMapper.queryUserProfileWithPage(maxId,pageSize, companyId);
    }

    @Override
    public Map<Long, List<UserProfile>> queryUserAddress(List<Long> userIds, Long companyId) throws Exception{
        List<UserProfile> userProfileList = baseUserMapper.queryUserAddress(userIds,companyId);
        if (CollectionUtils.isNotEmpty(userProfileList)){
            // groupingBy keeps every address row per user, in mapper order; users with no rows are
            // simply absent from the map.
            return userProfileList.stream().collect(Collectors.groupingBy(UserProfile::getUser_id));
        }
        return new HashMap<>();
    }

    @Override
    public Map<Long, UserProfile> queryUserSocialAccount(List<Long> userIds, Long companyId) throws Exception{
        List<UserProfile> userProfileList = baseUserMapper.queryUserSocialAccount(userIds,companyId);
        if (CollectionUtils.isNotEmpty(userProfileList)){
            // One profile per user; later rows overwrite earlier ones with the same user_id.
            return userProfileList.stream().collect(Collectors.toMap(UserProfile::getUser_id, Function.identity(), (key1, key2) -> key2));
        }
        return new HashMap<>();
    }

    @Override
    public Map<Long, List<UserProfile>> queryUserMember(List<Long> userIds, Long companyId) throws Exception{
        List<UserProfile> userProfileList = baseCRMMapper.queryUserMember(userIds,companyId);
        if (CollectionUtils.isNotEmpty(userProfileList)){
            return userProfileList.stream().collect(Collectors.groupingBy(UserProfile::getUser_id));
        }
        return new HashMap<>();
    }

    @Override
    public String getGuideUserNameByGuideUserId(Long guideUserId, Long companyId) {
        String guideUserName = null;
        // Null is returned when the company has no context, its map is null, or the guide id is
        // absent; otherwise the result is the profile's identity_card_name value.
        UserProfileCacheContext userProfileCacheContext = userProfileCacheContexts.get(companyId);
        if (userProfileCacheContext != null && userProfileCacheContext.guideUserMap != null) {
            UserProfile userProfile = userProfileCacheContext.guideUserMap.get(guideUserId);
            if (userProfile != null) {
                guideUserName = userProfile.getIdentity_card_name();
            }
        }
        return guideUserName;
    }

    @Override
    public Map<Long, UserAccountInfo> queryUserAccountInfo(List<Long> userIds, Long companyId) throws Exception{
        List<UserAccountInfo> userAccountInfoList = baseCRMMapper.queryUserAccountInfo(userIds,companyId);
        // No emptiness guard is needed because toMap on an empty list already yields an empty map;
        // duplicate user ids keep the later row.
        return userAccountInfoList.stream().collect(Collectors.toMap(UserAccountInfo::getUserId, Function.identity(), (key1, key2) -> key2));
    }

    @Override
    public Map<Long, UserAccountInfo> queryUserGrowthInfo(List<Long> userIds, Long companyId) throws Exception{
        List<UserAccountInfo> userAccountInfoList = baseCRMMapper.queryUserGrowthInfo(userIds,companyId);
        return userAccountInfoList.stream().collect(Collectors.toMap(UserAccountInfo::getUserId, Function.identity(), (key1, key2) -> key2));
    }

    @Override
    public Map<Long, UserFinanceInfo> queryUserFinanceInfo(List<Long> userIds, Long companyId) throws Exception{
        List<UserFinanceInfo> userFinanceInfoList = baseFinanceMapper.queryUserFinanceInfo(userIds,companyId);
        return userFinanceInfoList.stream().collect(Collectors.toMap(UserFinanceInfo::getUserId, Function.identity(), (key1, key2) -> key2));
    }

    @Override
    public Map<Long, Set<Long>> queryUserGroupInfo(List<Long> userIds, Long companyId) throws Exception{
        List<UserGroupInfo> userGroupInfos = baseCRMMapper.queryUserGroupInfo(userIds,companyId);
        // Each row becomes a one-element set of its group id, and rows sharing a user id are
        // merged into the union of their sets: rows (5,10) and (5,11) give 5 -> {10, 11}.
        Map<Long, Set<Long>> map = userGroupInfos.stream().collect(
                Collectors.toMap(UserGroupInfo::getUserId,
                        value -> Sets.newHashSet(value.getGroupId()),
                        (newValueList, oldValueList) -> {
                            oldValueList.addAll(newValueList);
                            return oldValueList;
                        }));
        return map;
    }

    @Override
    public List<Long> queryUserIdListByGroupId(Long groupId, Long companyId) throws Exception {
        return baseCRMMapper.queryUserIdListByGroupId(groupId, companyId);
    }

    /**
     * Holds the cached guide map for one company; volatile so a replacement made by
     * reloadGuideUserMap on one thread is visible to readers on other threads without locking.
     */
    private static class UserProfileCacheContext {
        volatile Map<Long, UserProfile> guideUserMap = new HashMap<>();
    }

    @Override
    public Long queryUserCount() throws Exception {

        // The mapper call receives no company id.
        return  baseUserMapper.queryUserCount();
    }

    @Override
    public List<UserProfile> queryUserProfileByIds(List<Long> userIds, Long companyId) {
        return  baseUserMapper.queryUserProfileByIds(userIds, companyId);
    }

    @Override
    public void putCustomerIdsToList(List<Long> userIds, Long companyId) {
        // Widens the caller's list in place: guider rows for the given ids add their userId
        // values, then a HashSet removes duplicates and the list is refilled from it, so order is
        // lost. Example: [1, 2] with rows for userIds 2 and 3 becomes 1, 2 and 3 in hash order.
        // With no rows the list is left untouched, existing duplicates included.
        try {
            List<UserProfileGuider> datas = baseUserMapper.queryUserGuiderByUserIds(userIds, null, companyId);

            if(CollectionUtils.isNotEmpty(datas)){
                userIds.addAll(datas.stream().map(p->p.getUserId()).collect(Collectors.toList()));
                HashSet h  = new HashSet<>(userIds);
                userIds.clear();
                userIds.addAll(h);
            }
        } catch (Exception e) {
            // Failures, including UnsupportedOperationException from an unmodifiable list, are
            // logged and swallowed, so the caller is not told that the list may be unchanged.
            log.error("插入导购员对应的会员id到队列中异常",e);
        }
    }

    @Override
    public Map<Long, UserProfile> queryUseLoginInfo(List<Long> userIds, Long companyId) throws Exception {
        List<UserProfile> userProfileList = baseCRMMapper.queryUseLoginInfo(userIds,companyId);
        if (CollectionUtils.isNotEmpty(userProfileList)){
            // Only the last row per user id is kept.
            return userProfileList.stream().collect(Collectors.toMap(UserProfile::getUser_id, Function.identity(), (key1, key2) -> key2));
        }
        return new HashMap<>();
    }

    @Override
    public long getMaxUserIdWithPage(long maxId, int pageSize, Long companyId) {
        return baseUserMapper.getMaxUserIdWithPage(maxId, pageSize, companyId);
    }

    @Override
    public List<UserProfile> queryEmployeeByIds(List<Long> guideUserIds, Long companyId) {
        return baseUserMapper.queryEmployeeByIds(guideUserIds, companyId);
    }

    @Override
    public Map<Long, List<UserProfile>> queryUserChannelCodes(List<Long> userIds, Long companyId) {
        // Groups rows by user id by hand, in the same way as groupingBy: each user's list keeps
        // mapper order, and an empty mapper result gives an empty map.
        Map<Long, List<UserProfile>> userChannelMap = new HashMap<>();
        List<UserProfile> userChannels = baseUserMapper.queryUserChannelCodes(userIds, companyId);
        for (UserProfile userChannel : userChannels) {
            Long user_id = userChannel.getUser_id();
            List<UserProfile> channelCodes = userChannelMap.get(user_id);
            if (channelCodes == null) {
                channelCodes = new ArrayList<>();
            }
            channelCodes.add(userChannel);
            userChannelMap.put(user_id,channelCodes);
        }
        return userChannelMap;
    }
}
