package com.calvatro.search.whale.api.model.geo;

import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.req.SearchAreaRequest;

import java.util.Map;

/**
 * @Description: 地理位置查询服务
 */
public interface GeoSearchService {

    /**
     * 基于经纬度信息查询服务
     *
     * @param geoSearchRequest
     * @return GeoSearchResponse
     * @throws SearchException
     */
    GeoSearchResponse search(GeoSearchRequest geoSearchRequest) throws
            SearchException;


    /**
     * 判断坐标点集合是否相交
     *
     * @param searchAreaRequest
     * @throws SearchException
     */
    Map<Point, Boolean> checkIntersection(SearchAreaRequest searchAreaRequest) throws SearchException;


    /**
     * 判断坐标点集合是否相交
     *
     * @param searchAreaRequest
     * @throws SearchException
     */
    Map<Long, Boolean> checkIntersection2(SearchAreaRequest searchAreaRequest) throws SearchException;



}
