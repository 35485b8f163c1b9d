/*
 * For each parent product in the map, fills point-product data onto its store-level products. The
 * store products are keyed by id and looked up in one queryPointMPMap call per parent for the
 * given company. Each one then gets is_point_mp, point and pointAmount from its matching
 * MerchantProduct. Products are changed in place and nothing is returned; a failure on one parent
 * is logged and the loop moves on.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProduct;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.index.business.process.base.BasePointMerchantProductProcessor;
import com.calvatro.search.whale.index.user.common.ProcessorApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PointMerchantProductProcessor extends BasePointMerchantProductProcessor {

    private static Logger logger = LoggerFactory.getLogger(PointMerchantProductProcessor.class);

    /**
     * Fetched as each processor is built; supplies the batched point lookup used below.
     */
    MerchantProductService merchantProductService = (MerchantProductService)ProcessorApplication.getBean("merchantProductService");

    @Override
    public void calcPointMP(Map<Long, BusinessProduct> map, Long companyId) {
        try {
            for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
                try {
                BusinessProduct mp = entry.getValue();
                List<BusinessProduct> storeMerchantProducts = mp.getStoreMerchantProducts();
                if (CollectionUtils.isNotEmpty(storeMerchantProducts)) {

                    // Collectors.toMap throws on a duplicate store product id, and that skips this
                    // parent product.
                    Map<Long, BusinessProduct> storeMPMap = storeMerchantProducts.stream().collect(Collectors.toMap(BusinessProduct::getId, Function.identity()));
                    Set<Long> storeMPIds = storeMPMap.keySet();
                    // One query per parent covers all its store products, scoped to companyId,
                    // instead of one query per store product.
                    Map<Long, MerchantProduct> pointMPMap = merchantProductService.queryPointMPMap(new ArrayList<Long>(storeMPIds), companyId);

                    for (Map.Entry<Long, BusinessProduct> storeMPEntry : storeMPMap.entrySet()) {
                        Long storeMPId = storeMPEntry.getKey();
                        BusinessProduct storeMP = storeMPEntry.getValue();

                        // 未查到积分商品, 则只设置积分商品标识为false
                        if (null == pointMPMap || pointMPMap.isEmpty()) {
                            // Only the flag is reset here, so point and pointAmount keep whatever
                            // values the store product already had.
                            storeMP.setIs_point_mp(0);
                            continue;
                        }

                        // A null or empty result only resets the flag to 0.
                        if (pointMPMap.size() > 0) {
                            // A store product missing from a non-empty result gets flag 0 and a
                            // null point and pointAmount, clearing earlier values, unlike the
                            // empty-result path above.
                            MerchantProduct merchantProduct = pointMPMap.get(storeMPId);
                            Integer pointMp = 0;
                            Integer point = null;
                            BigDecimal pointAmount = null;
                            if (null != merchantProduct) {
                                pointMp = merchantProduct.getPointMp();
                                point = merchantProduct.getPoint();
                                pointAmount = merchantProduct.getPointAmount();
                            }
                            // A null pointMp from the record is stored as 0, so the flag is either
                            // 0 or the record's own value.
                            storeMP.setIs_point_mp(pointMp == null ? 0 : pointMp);
                            storeMP.setPoint(point);
                            storeMP.setPointAmount(pointAmount);
                        }
                    }
                }
                } catch (Exception e) {
                    // Catching per parent keeps one failure, such as a duplicate store id, from
                    // stopping the others; the parent's key is logged. Store products updated
                    // before the failure keep their new values.
                    logger.error("积分商品processor error:{}", entry.getKey(), e);
                }
            }

        } catch (Exception e) {
            // Catches failures outside a single entry, such as iterating a null map, so no
            // Exception reaches the caller.
            logger.error("积分商品processor error:{}", e.getMessage(), e);
        }
    }
}
