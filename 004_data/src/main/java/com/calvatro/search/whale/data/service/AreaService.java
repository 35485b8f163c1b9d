/*
 * Looks up one area by its code within a given company.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.Area;

public interface AreaService {

    Area getAreaByCode(Long code, Long companyId) throws Exception;
}
