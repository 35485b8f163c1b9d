/*
 * Puts each record's product and its store products into one map keyed by id, store id and channel
 * code. It also keeps a list of the record products' ids and a list of every id. It then calls the
 * daily-data hook and the sales hook, in that order. Combine products that carry store products
 * are gathered separately and passed to the combine sales hook last, after per-product sales have
 * been set.
 */
package com.calvatro.search.whale.index.business.process.base;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the batch's products and their store products, keyed mpId_storeId_channelCode, to the
 * daily-data and sales hooks, and the combine products that carry store products to the combine
 * sales hook.
 */
public abstract class BaseMerchantProductDailyProcessor implements Processor {

    /**
     * otherMMPIds holds only the record products' ids, and otherStoreMPIds holds the ids of record
     * and store products alike.
     */
    public abstract void calcMerchantProductOtherData(Map<String, BusinessProduct> map, List<Long> otherMMPIds, List<Long> otherStoreMPIds, Long companyId) throws Exception;

    public abstract void calcMerchantProductSaleNum(Map<String, BusinessProduct> map, List<Long> merchantProductIds, Long companyId) throws Exception;

    /**
     * Receives only combine products that have a store list, keyed by their id.
     */
    public abstract void calcCombineMerchantProductSaleNum(Map<Long, BusinessProduct> combineProductMap, Long companyId);

    public String getName() {
        return BaseMerchantProductDailyProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        Long companyId = processorContext.getCompanyId();
        Map<String, BusinessProduct> map = new LinkedHashMap<>();
        // Only the ids of the record products themselves, not of their store products.
        List<Long> mmpIds = new ArrayList<>();
        // Ids of record products and store products together, in the order they are added to the
        // map.
        List<Long> allIds = new ArrayList<>();
        Map<Long, BusinessProduct> combineProductMap = new LinkedHashMap<>();
        for (DataRecord<BusinessProduct> dataRecord : processorContext.getDataRecords()) {
            BusinessProduct mp = dataRecord.getV();
            mmpIds.add(mp.getId());
            List<BusinessProduct> products = new ArrayList<>();
            products.add(mp);
            if (mp.getStoreMerchantProducts() != null) {
                products.addAll(mp.getStoreMerchantProducts());
                // This check sits inside the store-list branch, so a combine product with no store
                // list never reaches the combine hook.
                if (mp.getCombineType() != null && mp.getCombineType() > 0) {
                    combineProductMap.put(mp.getId(), mp);
                }
            }
            for (BusinessProduct product : products) {
                allIds.add(product.getId());
                // Id 101, store 5 and channel app give the key "101_5_app"; a null store or
                // channel becomes the text null, and a repeated key keeps the later product.
                map.put(product.getId() + "_" + product.getStoreId() + "_" + product.getChannelCode(), product);
            }
        }
        // Each record adds at least one entry, so this returns only for an empty batch.
        if (map.isEmpty()) {
            return;
        }
        // Runs before the sales hook, so sales figures are written after the daily data on the
        // same map objects.
        calcMerchantProductOtherData(map, mmpIds, allIds, companyId);
        calcMerchantProductSaleNum(map, allIds, companyId);
        if (!combineProductMap.isEmpty()) {
            calcCombineMerchantProductSaleNum(combineProductMap, companyId);
        }
    }
}
