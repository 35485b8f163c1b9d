/*
 * MyBatis mapper that reads, per company, merchant product info for the given users' add-to-cart
 * records.
 */
package com.calvatro.search.whale.data.dao.bi;

import com.calvatro.search.whale.data.model.user.UserMPInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BIUserMPMapper {

    List<UserMPInfo> queryUserAddCartMPInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId)throws Exception;
}
