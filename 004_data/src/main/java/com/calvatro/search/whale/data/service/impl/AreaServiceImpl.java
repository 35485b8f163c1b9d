/*
 * Caches every area of each company from AreaMapper, keyed by code. The periodic tryReload from
 * CompanyDBCacheManager replaces one company's map, and getAreaByCode reads that map without
 * touching the database.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.misc.AreaMapper;
import com.calvatro.search.whale.data.model.Area;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.AreaService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Areas cached per company and keyed by area code.
 */
@Service("areaService")
public class AreaServiceImpl extends AbstractCompanyDBService implements AreaService {

    @Autowired
    private AreaMapper areaMapper;

    /**
     * Static, so all instances share one cache; the outer ConcurrentHashMap lets reloads and reads
     * of different companies run at the same time.
     */
    private static Map<Long, Map<Long, Area>> areaMaps = new ConcurrentHashMap<>();

    @Override
    protected void tryReload(Long companyId) throws Exception {
        List<Area> areas = areaMapper.queryAllAreas(companyId);
        // Built apart and then put in one step, so a reader sees either the old map or the
        // complete new one; if a code appears twice, the last area wins.
        Map<Long, Area> areaMap = new HashMap<>();
        for (Area area : areas) {
            areaMap.put(area.getCode(), area);
        }
        areaMaps.put(companyId, areaMap);
    }

    /**
     * Null before the company's first reload or for an unknown code.
     */
    @Override
    public Area getAreaByCode(Long code, Long companyId) {
        Map<Long, Area> areaMap = areaMaps.get(companyId);
        return areaMap == null ? null : areaMap.get(code);
    }
}
