/*
 * Returns areas from AreaMapper. One overload filters by company id, and the other calls the
 * mapper query that takes no company.
 */
package com.calvatro.search.whale.data.suggest.service.impl;

import com.calvatro.search.whale.data.dao.misc.AreaMapper;
import com.calvatro.search.whale.data.model.Area;
import com.calvatro.search.whale.data.suggest.service.AreaSuggestWordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class AreaSuggestWordServiceImpl implements AreaSuggestWordService {

    @Autowired
    AreaMapper areaMapper;

    @Override
    public List<Area> getAreaSuggestWords(Long companyId) throws Exception {
        // The mapper's list is returned as it comes, with no copying, sorting or filtering.
        List<Area> areaList = areaMapper.queryAllAreas(companyId);
        return areaList;
    }

    @Override
    public List<Area> getAreaSuggestWords() throws Exception {
        return areaMapper.queryAllAreas();
    }

}
