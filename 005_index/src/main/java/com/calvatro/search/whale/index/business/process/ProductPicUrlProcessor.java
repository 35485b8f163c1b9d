/*
 * Fills in missing product picture URLs by trying four lookup sources in turn and writing the
 * first URL found into each product. calcProductPicUrl runs the passes in a fixed order with one
 * shared key. doCalcProductPicUrl picks the products whose picUrl is still blank, gathers their
 * lookup ids and fetches an id-to-URL map. fillProductPic then sets picUrl and hasPic on those
 * same objects. An earlier source wins, because later passes only see products that are still
 * blank.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.service.MerchantProductService;
import com.calvatro.search.whale.index.business.process.base.BaseProductPicUrlProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ProductPicUrlProcessor extends BaseProductPicUrlProcessor {
    /**
     * Resolved from ProcessorApplication when the processor is instantiated, so that bean must
     * already be registered.
     */
    MerchantProductService merchantProductService = (MerchantProductService) ProcessorApplication.getBean("merchantProductService");

    @Override
    public void calcProductPicUrl(Map<Long, BusinessProduct> maps, List<Long> merchantProdIdList, Long companyId) throws Exception {
        // nanoTime makes the key differ between calls, and the same key is passed to all four
        // lookups of this call.
        String key = "ProductPicUrlProcessor.calcProductPicUrl." + System.nanoTime();

        doCalcProductPicUrl(key, maps, ids -> merchantProductService.getMerchantProductCustUrlsByStoreId(ids, companyId, key));

        doCalcProductPicUrl(key, maps, ids -> merchantProductService.getMerchantProductUrlsByStoreId(ids, companyId, key));

        doCalcProductPicUrl(key, maps, ids -> merchantProductService.getMerchantProductUrlsByProdId(ids, companyId, key));

        // Only this fetcher overrides metaMatch to true, so its ids come from getRefId and URLs
        // are matched by refId instead of id.
        doCalcProductPicUrl(key, maps, new DataFetcher() {
            @Override
            public Map<Long, String> fetchData(List<Long> ids) throws Exception {
                return merchantProductService.getMerchantProductUrlsByMetaid(ids, companyId, key);
            }

            @Override
            public boolean metaMatch() {
                return true;
            }
        });
    }

    private void doCalcProductPicUrl(String key, Map<Long, BusinessProduct> maps, DataFetcher fetcher) throws Exception {
        // Recomputed on every pass so products filled by an earlier source are excluded; the
        // values are the original objects, so setters below update the caller's map.
        Map<Long, BusinessProduct> nopicMaps = maps.entrySet().stream().filter(e -> StringUtils.isBlank(e.getValue().getPicUrl())).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        if (nopicMaps.size() > 0) {
            // distinct collapses shared ids, e.g. three blank products with refId 7 send a single
            // id 7 to the fetcher.
            List<Long> ids = nopicMaps.values().stream().map(fetcher.metaMatch() ? BusinessProduct::getRefId : BusinessProduct::getId).distinct().collect(Collectors.toList());
            fillProductPic(nopicMaps, fetcher.fetchData(ids), fetcher.metaMatch());
        }
    }

    //商品主图处理
    private void fillProductPic(Map<Long, BusinessProduct> maps, Map<Long, String> urlsMap, boolean matchMeta) {
        // A null or empty result leaves every product untouched, including hasPic.
        if (urlsMap == null || urlsMap.size() == 0) return;
        for (Map.Entry<Long, BusinessProduct> entry : maps.entrySet()) {
            Long merchantProductId = entry.getKey();
            BusinessProduct businessProduct = entry.getValue();
            Long refId = matchMeta ? businessProduct.getRefId() : businessProduct.getId();
            if (null != refId && StringUtils.isBlank(businessProduct.getPicUrl())) {
                String url = urlsMap.get(refId);
                // A miss marks hasPic 0 but leaves picUrl blank, so the next pass still retries
                // that product.
                if (StringUtils.isBlank(url))
                    businessProduct.setHasPic(0);
                else {
                    businessProduct.setPicUrl(url);
                    businessProduct.setHasPic(1);
                }
            }
        }
    }

}
