/*
 * Marks every virtual product in the map as series main and finds its series members through its
 * parent id in seriesMpMap. Each other member present in the map adds its non-blank code to the
 * main product's sub-code set and offers its price. The lowest positive price then replaces the
 * main product's price. storeSeriesMpIdMap and companyId are not read.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.ProductType;
import com.calvatro.search.whale.index.business.process.base.BaseProductSeriesProcessor;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * 商品系列：系列主商品（虚品）收集同系列子商品的编码，价格取子商品中最低的非零价格。
 */
public class ProductSeriesProcessor extends BaseProductSeriesProcessor {

    @Override
    public void calcSeriesType(Map<Long, BusinessProduct> businessMap, Map<Long, List<Long>> seriesMpMap,
                               Map<Long, List<Long>> storeSeriesMpIdMap, Long companyId) throws Exception {
        for (BusinessProduct businessProduct : businessMap.values()) {
            if (!ProductType.VIRTUAL_CODE.getCode().equals(businessProduct.getTypeOfProduct())) {
                continue;
            }
            // Set before the member lookup, so a virtual product with no member list is still
            // marked main.
            businessProduct.setIsMainSeries(1);
            List<Long> memberIds = seriesMpMap.get(businessProduct.getParentId());
            if (memberIds == null) {
                continue;
            }
            BigDecimal minPrice = null;
            for (Long memberId : memberIds) {
                BusinessProduct member = businessMap.get(memberId);
                // Members not loaded into the map are skipped, and so is the main product itself,
                // so its own price never competes.
                if (member == null || member.getId().equals(businessProduct.getId())) {
                    continue;
                }
                if (StringUtils.isNotBlank(member.getCode())) {
                    businessProduct.getSubCodeSet().add(member.getCode());
                }
                BigDecimal price = member.getPrice();
                // Null, zero and negative prices are ignored; e.g. member prices 0, 19.90 and
                // 15.00 give 15.00.
                if (price != null && price.signum() > 0 && (minPrice == null || price.compareTo(minPrice) < 0)) {
                    minPrice = price;
                }
            }
            // If no member has a positive price, the main product keeps its own price.
            if (minPrice != null) {
                businessProduct.setPrice(minPrice);
            }
        }
    }
}
