/*
 * Loads attribute values for the batch's distinct platform product ids in one service call. For
 * each product it builds a space-joined text of its distinct non-blank value names, and appends
 * each value id to the product's id and code collections. The id search field is joined from the
 * product's whole code collection, so codes already present before this call are included as well.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.ProductAttributeValue;
import com.calvatro.search.whale.data.service.ProductSeriesService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;

/**
 * 商品属性：平台商品的属性值（attrValue_search）、属性值 id（attrValueIds、attrCodes、attrValueId_search）。
 */
public class ProductAttributeProcessor extends BaseMerchantProductFieldProcessor {

    ProductSeriesService productSeriesService = (ProductSeriesService) ProcessorApplication.getBean("productSeriesService");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        // LinkedHashSet drops repeated product ids while keeping first-seen order; null ids never
        // reach the query.
        Set<Long> productIds = new LinkedHashSet<>();
        for (BusinessProduct bp : businessProducts) {
            if (bp.getProductId() != null) {
                productIds.add(bp.getProductId());
            }
        }
        Map<Long, List<ProductAttributeValue>> values = productSeriesService.getProdAttrValues(new ArrayList<>(productIds), companyId);
        for (BusinessProduct bp : businessProducts) {
            List<ProductAttributeValue> attributeValues = values.get(bp.getProductId());
            // A product with no loaded entry, including one with a null product id, keeps its
            // attribute fields as they were.
            if (attributeValues == null) {
                continue;
            }
            // A set, so a name that repeats across attributes appears once, e.g. values red, red
            // and large give "red large".
            Set<String> names = new LinkedHashSet<>();
            for (ProductAttributeValue value : attributeValues) {
                if (StringUtils.isNotBlank(value.getValue())) {
                    names.add(value.getValue());
                }
                if (value.getAttValueId() != null) {
                    // Ids are appended to the product's existing collections, which are not
                    // cleared first.
                    bp.getAttrValueIds().add(value.getAttValueId());
                    bp.getAttrCodes().add(String.valueOf(value.getAttValueId()));
                }
            }
            bp.setAttrValue_search(StringUtils.join(names, " "));
            bp.setAttrValueId_search(StringUtils.join(bp.getAttrCodes(), " "));
        }
    }
}
