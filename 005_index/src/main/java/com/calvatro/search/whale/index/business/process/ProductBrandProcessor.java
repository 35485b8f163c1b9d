/*
 * Fills the brand id and name search fields from brand rows fetched for the batch's distinct brand
 * ids. Products with a null or zero brand id are left out of the query, and a batch with no usable
 * brand id returns without querying.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.Brand;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品品牌：brandId_search 与 brandName_search。
 */
public class ProductBrandProcessor extends BaseMerchantProductFieldProcessor {

    MerchantProductMapper merchantProductMapper = (MerchantProductMapper) ProcessorApplication.getBean("merchantProductMapper");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        Set<Long> brandIds = new LinkedHashSet<>();
        for (BusinessProduct bp : businessProducts) {
            // Zero is treated like null, so such products never get brand fields.
            if (bp.getBrandId() != null && bp.getBrandId() != 0) {
                brandIds.add(bp.getBrandId());
            }
        }
        if (brandIds.isEmpty()) {
            return;
        }
        Map<Long, Brand> brands = new HashMap<>();
        // Rows are keyed by their own id; if two rows share an id, the later one wins.
        for (Brand brand : merchantProductMapper.getBrands(new ArrayList<>(brandIds), companyId)) {
            brands.put(brand.getId(), brand);
        }
        for (BusinessProduct bp : businessProducts) {
            // A product whose brand id is missing from the result keeps its previous brand fields.
            Brand brand = brands.get(bp.getBrandId());
            if (brand != null) {
                bp.setBrandId_search(String.valueOf(brand.getId()));
                bp.setBrandName_search(brand.getName());
            }
        }
    }
}
