/*
 * Fills the brand search fields of the batch's platform products with one lookup. Distinct
 * non-zero brand ids are gathered and fetched for the company with getBrands. Each product whose
 * brand came back gets the brand's id as a string and its name. When no product has a brand id,
 * the step returns before any query.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.Brand;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 平台商品品牌：brandId_search 与 brandName_search。
 */
public class ProdBrandProcessor implements Processor {

    /**
     * Looked up by name from the Spring context when the processor object is created. The
     * processor must therefore be built after ProcessorApplication has received its context.
     */
    MerchantProductMapper merchantProductMapper = (MerchantProductMapper) ProcessorApplication.getBean("merchantProductMapper");

    @Override
    public String getName() {
        return ProdBrandProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<BusinessProd> businessProds = new ArrayList<>();
        // LinkedHashSet drops repeats: products with brands 7, 7 and 9 query [7, 9] once.
        Set<Long> brandIds = new LinkedHashSet<>();
        for (DataRecord<BusinessProd> dataRecord : processorContext.getDataRecords()) {
            BusinessProd businessProd = dataRecord.getV();
            businessProds.add(businessProd);
            if (businessProd.getBrandId() != null && businessProd.getBrandId() != 0) {
                brandIds.add(businessProd.getBrandId());
            }
        }
        if (brandIds.isEmpty()) {
            return;
        }
        Map<Long, Brand> brandMap = new HashMap<>();
        // Brands are keyed by their own id, so a duplicate in the returned list overwrites the
        // earlier one.
        for (Brand brand : merchantProductMapper.getBrands(new ArrayList<>(brandIds), processorContext.getCompanyId())) {
            brandMap.put(brand.getId(), brand);
        }
        for (BusinessProd businessProd : businessProds) {
            // A null or 0 brand id, or a brand that was not returned, finds nothing. Those
            // products keep their brand search fields unchanged.
            Brand brand = brandMap.get(businessProd.getBrandId());
            if (brand != null) {
                // The id is taken from the returned Brand and turned into its decimal string, for
                // example 9 becomes "9".
                businessProd.setBrandId_search(String.valueOf(brand.getId()));
                businessProd.setBrandName_search(brand.getName());
            }
        }
    }
}
