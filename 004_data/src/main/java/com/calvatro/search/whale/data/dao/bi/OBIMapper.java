/*
 * MyBatis mapper for table upkeep. It creates the user profile, system-field and channel tables
 * under a caller-given name, drops a named table, and lists table names by prefix.
 */
package com.calvatro.search.whale.data.dao.bi;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OBIMapper {

    /**
     * 创建用户画像表user_profile
     * @param tableName
     */
    void createUserProfile(@Param("tableName") String tableName);
    /**
     * 创建系统字段表user_profile_system
     * @param tableName
     */
    void createUserProfileSystem(@Param("tableName") String tableName);

    /**
     * 创建渠道标签
     * @param tableName
     */
    void createUserProfileChannel(@Param("tableName") String tableName);

    /**
     * 清除表
     * @param tableName
     */
    void dropTable(@Param("tableName") String tableName);

    /**
     * Returns the table names matching tableNamePrefix. Each name can be passed to dropTable.
     */
    List<String> getRedundantTableNames(@Param("tableNamePrefix") String tableNamePrefix);
}
