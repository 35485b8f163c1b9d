/*
 * MyBatis mapper reading Area records: all areas of a company, by a batch of ids or by a batch of
 * codes, plus the list of company ids.
 */
package com.calvatro.search.whale.data.dao.misc;

import com.calvatro.search.whale.data.model.Area;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AreaMapper {

    List<Area> queryAllAreas(@Param("companyId") Long companyId) throws Exception;

    /**
     * No-argument overload of queryAllAreas that binds no companyId.
     */
    List<Area> queryAllAreas() throws Exception;
    List<Area> queryAreasByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;
    List<Area> queryAreasByCodes(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    List<Long> queryCompanyIds() throws Exception;
}
