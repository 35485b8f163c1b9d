/*
 * MyBatis mapper that loads UserFinanceInfo rows for a batch of user ids within one company.
 */
package com.calvatro.search.whale.data.dao.finance;

import com.calvatro.search.whale.data.model.user.UserFinanceInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaseFinanceMapper {

    List<UserFinanceInfo> queryUserFinanceInfo(@Param("userIds") List<Long> userIds, @Param("companyId") Long companyId) throws Exception;

}
