/*
 * Sets store products' stock flag from stock rows, then recomputes it for combination products
 * from their sub-products' totals. calcProductStock first loads stock rows for the given merchant
 * product ids and groups store ids by channel code. It sets stock to 1 on each product whose own
 * channel and store appear in those rows. It then loads combination definitions and takes each
 * combination's smallest sub-product total divided by its count. Any combination with a missing or
 * zero-count sub-product is dropped. Each remaining combination writes 1 or 0 onto the map entry
 * keyed by its id, after the first pass.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.CombineProduct;
import com.calvatro.search.whale.data.model.MerchantProductStock;
import com.calvatro.search.whale.data.service.MerchantProductCombineService;
import com.calvatro.search.whale.data.service.MerchantProductStockService;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RankProductStockProcessor extends BaseRankProductStockProcessor{

    /**
     * Both services are looked up by bean name when the instance is created, not on each call.
     */
    MerchantProductStockService merchantProductStockService = (MerchantProductStockService) ProcessorApplication.getBean("merchantProductStockService");
    MerchantProductCombineService merchantProductCombineService = (MerchantProductCombineService) ProcessorApplication.getBean("merchantProductCombineService");

    @Override
    public void calcProductStock(Map<Long, BusinessProduct> map, List<Long> merchantProductIds, Long companyId) throws Exception {

        // 从库表获取mpid对应的Stock信息
        Map<Long, List<MerchantProductStock>> mpStockMap = merchantProductStockService.getMerchantProductWithStocksByTable(merchantProductIds, companyId);

        for (Map.Entry<Long, BusinessProduct> entry : map.entrySet()) {
            Long storeMPId = entry.getKey();
            BusinessProduct storeMP = (BusinessProduct) entry.getValue();

            // Stock rows are looked up by merchant product id, not by the map key, so several
            // store products can read the same row list.
            Long merchantProductId = storeMP.getMerchant_product_id();

            List<MerchantProductStock> merchantProductStocks = mpStockMap.get(merchantProductId);

            // Products without stock rows keep whatever stock they already had; this first pass
            // only ever writes 1, never 0.
            if (merchantProductStocks ==null || merchantProductStocks.size()<=0) {
                continue;
            }


            Set<String> channelCodeSet = new HashSet();

            // channelCode -> 有库存记录的storeId列表
            Map<String, List<Long>> storeIdMap = new HashMap();

            // Rows with a null channel code are ignored entirely, and rows with a null store id
            // contribute only their channel.
            for (MerchantProductStock merchantProductStock : merchantProductStocks) {
                String channelCode = merchantProductStock.getChannelCode();

                if (channelCode != null) {
                    channelCodeSet.add(channelCode);
                    if (merchantProductStock.getStoreId()!=null) {

                        // The list is created on first use per channel and put back each time.
                        List<Long> storeIdList = (List)storeIdMap.get(channelCode);
                        if (storeIdList==null){
                            storeIdList = new ArrayList<>();
                        }
                        storeIdList.add(merchantProductStock.getStoreId());

                        storeIdMap.put(channelCode, storeIdList);
                    }
                }

            }

            // Example: rows (A, store 7), (A, store 9), (B, store 7) give A->[7, 9] and B->[7]. A
            // product on channel A, store 9, gets stock 1, while one on channel B, store 9, is
            // left unchanged.
            if (storeIdMap.containsKey(storeMP.getChannelCode())){
                List<Long> storeIdList = (List<Long>) storeIdMap.get(storeMP.getChannelCode());
                if (storeIdList.contains(storeMP.getStoreId())){
                    storeMP.setStock(1);
                }
            }

        }

        //组合商品库存的处理
        List<CombineProduct> combineProductList = merchantProductCombineService.queryCombineProductsByMpids(merchantProductIds, companyId);

        Set<Long> subMpIds = new HashSet<>();
        // With no combination definitions the method ends here and the first-pass values stand.
        if (combineProductList.size() == 0) {
            return;
        }
        // Sub-product ids are deduplicated before the totals query, so a sub-product shared by
        // several combinations is fetched once.
        for (CombineProduct cp : combineProductList) {
            subMpIds.add(cp.getSub_merchant_prod_id());
        }
        // Totals are keyed by sub merchant product id and are read once per combination row below.
        Map<Long, BigDecimal> stockMap = merchantProductStockService.getMerchantProductTotalStocksByTable(new ArrayList(subMpIds), companyId);
        Map<Long, BigDecimal> combineStock = new HashMap();
        Set<Long> errorCombine = new HashSet();
        // Each row carries one sub-product and its count; combineStock holds the running minimum
        // per combination id.
        for (CombineProduct cp : combineProductList) {
            BigDecimal stock = (BigDecimal)combineStock.get(cp.getCombine_product_id());
            if (stock == null) {
                stock = BigDecimal.ZERO;
            }
            if (stockMap.containsKey(cp.getSub_merchant_prod_id())) {
                if (cp.getCount().intValue() != 0) {
                    // The ratio is rounded to 2 decimals with rounding mode 4 (half-up), so 10
                    // units at count 3 give 3.33.
                    BigDecimal tmpStock = ((BigDecimal)stockMap.get(cp.getSub_merchant_prod_id())).divide(new BigDecimal(cp.getCount().intValue()),
                            2, 4);
                    // The first sub-product's ratio is taken, then the smallest ratio is kept:
                    // sub A 10/2 = 5.00 and sub B 3/1 = 3.00 give 3.00.
                    if (!combineStock.containsKey(cp.getCombine_product_id())) {
                        stock = tmpStock;
                    } else if (tmpStock.compareTo(stock) < 0) {
                        stock = tmpStock;
                    }
                }
                else {
                    // A zero count marks the whole combination as unusable, but the loop still
                    // stores its current value below.
                    errorCombine.add(cp.getCombine_product_id());
                }
            }else {
                // A sub-product with no total also marks its combination as unusable.
                errorCombine.add(cp.getCombine_product_id());
            }
            // The value is stored even for marked rows, so the containsKey check above sees the
            // combination from its second row on.
            combineStock.put(cp.getCombine_product_id(), stock);
        }
        // One bad sub-product removes the whole combination, which then keeps its stock from the
        // first pass.
        if (errorCombine.size() > 0) {
            for (Long id : errorCombine) {
                if (combineStock.containsKey(id)) {
                    combineStock.remove(id);
                }
            }
        }

        for (Map.Entry<Long,BigDecimal> entry : combineStock.entrySet()){
            // Only combinations whose id is a key of the input map are updated; others are
            // computed and discarded.
            if (map.containsKey(entry.getKey())){
                BusinessProduct businessProduct = (BusinessProduct) map.get(entry.getKey());

                // Only a positive value counts as in stock; zero or negative sets 0.
                if(entry.getValue().compareTo(BigDecimal.ZERO) > 0){
                    businessProduct.setStock(1);
                }else{
                    businessProduct.setStock(0);
                }
            }
        }
    }

}
