/*
 * Nearby store result that takes all its members from BaseResponse, plus a serial version.
 */
package com.calvatro.search.whale.api.model.geo;

import com.calvatro.search.whale.api.model.resp.BaseResponse;

/**
 * 附近门店结果
 */
public class GeoSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
