/*
 * MyBatis mapper for the CRM user data of a company. Most queries take a batch of user ids and
 * return group info, member profiles, account info, growth info or login info.
 * queryUserIdListByGroupId goes the other way, from one group id to its user ids.
 */
package com.calvatro.search.whale.data.dao.ouser;

import com.calvatro.search.whale.data.model.user.UserAccountInfo;
import com.calvatro.search.whale.data.model.user.UserGroupInfo;
import com.calvatro.search.whale.data.model.user.UserProfile;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaseCRMMapper {

    List<UserGroupInfo> queryUserGroupInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;
    List<Long> queryUserIdListByGroupId(@Param("groupId") Long groupId, @Param("companyId") Long companyId) throws Exception;

    List<UserProfile> queryUserMember(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    List<UserAccountInfo> queryUserAccountInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * Growth info reuses the UserAccountInfo type, so its rows share a shape with those of
     * queryUserAccountInfo.
     */
    List<UserAccountInfo>  queryUserGrowthInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

    /**
     * 用户登陆信息
     */
    List<UserProfile> queryUseLoginInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;
}
