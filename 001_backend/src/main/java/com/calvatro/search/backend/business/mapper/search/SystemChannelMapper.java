/*
 * Declares the query that lists system channels for one company id.
 */
package com.calvatro.search.backend.business.mapper.search;

import com.calvatro.search.backend.model.SysChannel;

import java.util.List;

/**
 * @description: 渠道Mapper层
 */
public interface SystemChannelMapper {

    List<SysChannel>getAllSysChannel(Long company_id)throws Exception;
}
