package com.calvatro.search.whale.data.dao.bi;

import com.calvatro.search.whale.data.model.user.UserProfile;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Every query takes the table name from the caller, so the same user ids can be read from
 * different profile tables.
 */
public interface UserProfileMapper {
    /**
     * 按用户ID查询标签画像
     * @param userIds
     * @param companyId
     * @param tableName
     * @return
     */
    List<UserProfile> queryLabelUserProfile(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId, @Param("tableName") String tableName);


    /**
     * 按用户ID查询系统字段画像
     * @param userIds
     * @param companyId
     * @param tableName
     * @return
     */
    List<UserProfile> querySysList(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId, @Param("tableName") String tableName);

    /**
     * 按用户ID查询渠道画像
     * @param userIds
     * @param companyId
     * @param tableName
     * @return
     */
    List<UserProfile> queryChannelList(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId, @Param("tableName") String tableName);

    /**
     * 检测表是否有数据
     * @param tableName
     * @return
     */
    List<UserProfile> checkTableHasData(@Param("tableName") String tableName);
}
