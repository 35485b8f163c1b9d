/*
 * MyBatis mapper returning the list of SysChannel rows that the query finds for one company.
 */
package com.calvatro.search.whale.data.dao.ouser;

import com.calvatro.search.whale.data.model.SysChannel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchSysChannelMapper {
    List<SysChannel> getAllSysChannel(@Param("companyId") Long companyId) throws Exception;
}
