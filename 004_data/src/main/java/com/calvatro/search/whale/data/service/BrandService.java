/*
 * Declares per-company brand reads: one brand by id or by name, and Long-keyed brand maps for a
 * list of brand ids or of mpIds. It also declares a map of name lists that takes no company id.
 */
package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.Brand;

import java.util.List;
import java.util.Map;

public interface BrandService {

    public Brand getBrandById(Long companyId, Long brandId) throws Exception;

    public Map<Long, List<String>> getAllBrandsName() throws Exception;

    public Map<Long, Brand> getBrands(List<Long> ids, Long companyId) throws Exception;

    public Map<Long, Brand> getBrandMap(List<Long> mpIds, Long companyId) throws Exception;

    Brand getBrand(String name, Long companyId) throws Exception;
}
