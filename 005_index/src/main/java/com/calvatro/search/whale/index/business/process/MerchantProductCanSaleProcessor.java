/*
 * Works out whether each merchant product in a batch, and each of its store-level entries, can be
 * sold, and copies store-level price levels onto them. It first collects the merchant, product and
 * store-product ids from the batch. It then makes three batched service queries for the company.
 * Finally it walks the batch again and sets can_sale and priceLevel in place. A store entry is
 * only checked once its parent product is sellable, but the price level is applied to every store
 * entry whatever its sale state.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductCanSaleProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 *
 * 商家商品库数据
 *
 */
public class MerchantProductCanSaleProcessor extends BaseMerchantProductCanSaleProcessor {
    /**
     * Resolved from ProcessorApplication when each processor instance is created, so the bean must
     * exist before construction.
     */
    MerchantProductService merchantProductService = (MerchantProductService) ProcessorApplication.getBean("merchantProductService");

    // 计算商家商品库可售卖状态
    @Override
    protected void calcMerchantProductCanSale(Map<Long, BusinessProduct> map, Long companyId) throws Exception {
        // Sets remove repeated ids, so each batched query gets each id once even when products
        // share a merchant.
        Set<Long> merchantIdSet = new HashSet<>();
        Set<Long> mpIdSet = new HashSet<>();
        Set<Long> storeMPIdSet = new HashSet<>();
        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct bp = entry.getValue();
            merchantIdSet.add(bp.getMerchantId());
            mpIdSet.add(bp.getId());
            if (CollectionUtils.isNotEmpty(bp.getStoreMerchantProducts())) {
                for (BusinessProduct storeMP : bp.getStoreMerchantProducts()) {
                    storeMPIdSet.add(storeMP.getId());
                }
            }
        }

        // The first map is looked up as merchantId_productId. The other two maps are looked up
        // with the four-part key from buildMerchantProductCanSaleKey, so the service must key its
        // results the same way.
        Map<String, Integer> mpCanSaleStatusMap = merchantProductService.queryProductCanSaleStatus(new ArrayList<>(mpIdSet), new ArrayList<>(merchantIdSet), companyId);
        Map<String, Integer> storeMPCanSaleStatusMap = merchantProductService.queryMerchantProductCanSaleStatus(new ArrayList<>(merchantIdSet), new ArrayList<>(storeMPIdSet), companyId);
        Map<String, Integer> merchantProductPriceLevelMap = merchantProductService.queryMerchantProductPriceLevel(new ArrayList<>(merchantIdSet), new ArrayList<>(storeMPIdSet), companyId);

        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            BusinessProduct bp = entry.getValue();
            // 无可售状态记录或状态为1时可售
            String merchantProductKey = bp.getMerchantId() + "_" + bp.getId();
            Integer merchantProductCanSale = mpCanSaleStatusMap.get(merchantProductKey);
            // A missing record counts as sellable. Any other status, such as 0, leaves can_sale as
            // it already was rather than clearing it.
            if (merchantProductCanSale == null || merchantProductCanSale == 1) {
                bp.setCan_sale(1);
            }
            // Store entries are only marked sellable when the parent product passed the check
            // above, so a blocked parent keeps all its store entries at their existing value.
            if ((merchantProductCanSale == null || merchantProductCanSale == 1) && bp.getStoreMerchantProducts() != null && bp.getStoreMerchantProducts().size() > 0) {
                for (BusinessProduct storeBP : bp.getStoreMerchantProducts()) {
                    String storeChannelProductKey =
                            buildMerchantProductCanSaleKey(storeBP.getMerchantId(), storeBP.getStoreId(), storeBP.getChannelCode(), storeBP.getId());
                    Integer storeChannelProductCanSale = storeMPCanSaleStatusMap.get(storeChannelProductKey);
                    Integer storeStatus = storeBP.getStoreStatus();
                    // Both conditions are needed: the channel record must be absent or 1, and the
                    // store status must be exactly 1. A null store status blocks the entry.
                    if ((storeChannelProductCanSale == null || storeChannelProductCanSale == 1) && storeStatus != null && storeStatus == 1) {
                        storeBP.setCan_sale(1);
                    }
                }
            }

            // 商品价格策略
            if (bp.getStoreMerchantProducts() != null && bp.getStoreMerchantProducts().size() > 0) {
                // Runs for every store entry, even those left unsellable.
                for (BusinessProduct storeBP : bp.getStoreMerchantProducts()) {
                    String storeChannelProductKey =
                            buildMerchantProductCanSaleKey(storeBP.getMerchantId(), storeBP.getStoreId(), storeBP.getChannelCode(), storeBP.getId());
                    Integer priceLevel = merchantProductPriceLevelMap.get(storeChannelProductKey);
                    // With no price level found, the entry keeps whatever priceLevel it already
                    // had.
                    if (null != priceLevel) {
                        storeBP.setPriceLevel(priceLevel);
                    }
                }
            }

        }
    }
    // 构造map key
    private String buildMerchantProductCanSaleKey(Long merchantId, Long storeId, String channelCode, Long productId) {
        // Example: merchant 7, store 3, channel "A" and product 9 give "7_3_A_9". A null part is
        // written as "null".
        return merchantId + "_" + storeId + "_" + channelCode + "_" + productId;
    }
}
