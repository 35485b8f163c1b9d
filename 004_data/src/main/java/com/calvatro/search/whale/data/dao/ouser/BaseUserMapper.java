/*
 * MyBatis mapper for the user data of a company. Profiles are paged by a maxId bound and a page
 * size, and getMaxUserIdWithPage takes the same three arguments but returns a single long. The
 * other queries enrich batches of user ids with addresses, social accounts, base info, channel
 * codes, favourite products and guiders.
 */
package com.calvatro.search.whale.data.dao.ouser;

import com.calvatro.search.whale.data.model.user.UserMPInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.data.model.user.UserProfileGuider;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaseUserMapper {
    List<UserProfile> queryUserProfileWithPage(@Param("maxId") long maxId,
                                               @Param("pageSize") int pageSize,
                                               @Param("companyId") Long companyId) throws Exception;

    List<UserProfile> queryUserAddress(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    List<UserProfile> queryUserSocialAccount(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Takes no companyId, unlike most queries here.
     */
    Long queryUserCount() throws Exception;

    /**
     * Takes two separate id lists, employeeIds and customerIds, and returns UserProfileGuider
     * rows.
     */
    List<UserProfileGuider> queryUserGuiderByUserIds(@Param("employeeIds") List<Long> employeeIds, @Param("customerIds") List<Long> customerIds, @Param("companyId") Long companyId) throws Exception;

    List<UserProfile> queryUserProfileByIds(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId);

    List<Long> listUserIdExcludeBackAccount(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    List<Long> queryAllGuideUser(@Param("companyId") Long companyId) throws Exception;

    List<UserProfile> queryUserBaseInfoByIds(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId);

    List<UserMPInfo> queryUserAddFavoriteMPInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Returns a primitive long, so the mapped query must produce a value, because MyBatis cannot
     * return a null result for a primitive type.
     */
    long getMaxUserIdWithPage(@Param("maxId") long maxId, @Param("pageSize") int pageSize, @Param("companyId") Long companyId);

    /**
     * Binds the ids under the name guideUserIds rather than userIds.
     */
    List<UserProfile> queryEmployeeByIds(@Param("guideUserIds") List<Long> ids, @Param("companyId") Long companyId);

    List<UserProfile> queryUserChannelCodes(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId);
}
