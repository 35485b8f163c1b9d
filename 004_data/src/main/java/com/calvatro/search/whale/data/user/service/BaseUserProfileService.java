/*
 * Declares the read operations for user data scoped to one company: a paged scan of profiles,
 * batch lookups that take a list of user ids and return results keyed by user id, group membership
 * in both directions, and guide-user lookups. Every method except queryUserCount takes the company
 * id that selects the data.
 */
package com.calvatro.search.whale.data.user.service;

import com.calvatro.search.whale.data.model.user.UserAccountInfo;
import com.calvatro.search.whale.data.model.user.UserFinanceInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface BaseUserProfileService {

    List<UserProfile> queryUserProfileWithPage(long maxId,Integer pageSize, Long companyId) throws Exception;

    Map<Long, List<UserProfile>> queryUserMember(List<Long> userIds, Long companyId) throws Exception;

    Map<Long, List<UserProfile>> queryUserAddress(List<Long> userIds, Long companyId) throws Exception;

    Map<Long, UserProfile> queryUserSocialAccount(List<Long> userIds, Long companyId) throws Exception;

    Long queryUserCount() throws Exception;

    List<UserProfile> queryUserProfileByIds(List<Long> userIds, Long companyId);

    Map<Long, List<UserProfile>> queryUserChannelCodes(List<Long> userIds, Long companyId);

    /**
     * In BaseUserProfileServiceImpl this reads only a per-company cache and returns null when the
     * company or the guide id is not cached.
     */
    String getGuideUserNameByGuideUserId(Long guideUserId, Long companyId);

    Map<Long, UserAccountInfo> queryUserAccountInfo(List<Long> userIds, Long companyId) throws Exception;

    Map<Long, UserAccountInfo> queryUserGrowthInfo(List<Long> userIds, Long companyId) throws Exception;

    Map<Long, UserFinanceInfo> queryUserFinanceInfo(List<Long> userIds, Long companyId) throws Exception;

    Map<Long, Set<Long>> queryUserGroupInfo(List<Long> userIds,Long companyId) throws Exception;

    List<Long> queryUserIdListByGroupId(Long groupId, Long companyId) throws Exception;

    /**
     * Returns nothing: the implementation changes the passed list in place, so callers must pass a
     * mutable list.
     */
    void putCustomerIdsToList(List<Long> userIds, Long companyId);

    Map<Long, UserProfile> queryUseLoginInfo(List<Long> userIds, Long companyId) throws Exception;

    long getMaxUserIdWithPage(long maxId, int pageSize, Long companyId);

    List<UserProfile> queryEmployeeByIds(List<Long> guideUserIds, Long companyId);
}
