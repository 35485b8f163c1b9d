/*
 * Each update method turns its documents into field maps with EsIndexSwitcher.convert. It wraps
 * them as index requests with a chosen document id and passes them to send, which makes one bulk
 * call and logs either the failures or the number sent. deleteByIndexId removes documents by id
 * with one bulk delete. Client exceptions propagate to the caller, but failed items inside a bulk
 * response are only logged and never reported back.
 */
package com.calvatro.search.whale.index.realtime;

import com.calvatro.search.whale.data.model.MerchantProductRank;
import com.calvatro.search.whale.data.model.MerchantProductSearch;
import com.calvatro.search.whale.data.model.prod.ProductSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.api.EsIndexSwitcher;
import com.calvatro.search.whale.es.request.ESDeleteRequest;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.client.RestHighLevelClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers that write the product, merchant-product and rank documents to Elasticsearch and
 * delete them, with bulk requests. Bulk failures are only logged.
 */
public class IndexUpdater {
    /**
     * Shared by all the static methods.
     */
    static Logger log = LoggerFactory.getLogger(IndexUpdater.class);

    public static void update(RestHighLevelClient client, List<MerchantProductSearch> merchantProductSearchs, String indexName, String indexType) throws Exception {
        List<ESIndexRequest> esIndexRequests = new ArrayList<>();
        for (MerchantProductSearch merchantProductSearch : merchantProductSearchs) {
            // The customFields entry is taken out of the map and its entries are spread as
            // top-level fields. A custom key that has a regular field's name therefore overwrites
            // that field.
            Map<String, Object> map = EsIndexSwitcher.convert(merchantProductSearch);
            //重新放入自定义字段
            map.remove("customFields");
            if (merchantProductSearch.getCustomFields() != null) {
                map.putAll(merchantProductSearch.getCustomFields());
            }
            // The document id comes from getIndexId, so sending the same id again replaces that
            // document.
            esIndexRequests.add(new ESIndexRequest(indexName, indexType, merchantProductSearch.getIndexId(), map));
        }
        send(client, esIndexRequests, indexName, indexType);
    }

    public static void prodUpdate(RestHighLevelClient client, List<ProductSearch> productSearchs, String indexName, String indexType) throws Exception {
        List<ESIndexRequest> esIndexRequests = new ArrayList<>();
        for (ProductSearch productSearch : productSearchs) {
            // Platform product documents are sent exactly as converted, with no custom-field
            // handling.
            esIndexRequests.add(new ESIndexRequest(indexName, indexType, productSearch.getIndexId(), EsIndexSwitcher.convert(productSearch)));
        }
        send(client, esIndexRequests, indexName, indexType);
    }

    /**
     * One rank document per merchant product, its id the merchant product id.
     */
    public static void rankUpdate(RestHighLevelClient client, List<MerchantProductRank> merchantProductRanks, String indexName, String indexType) throws Exception {
        List<ESIndexRequest> esIndexRequests = new ArrayList<>();
        for (MerchantProductRank rank : merchantProductRanks) {
            // Null entries are skipped, so the list may contain gaps.
            if (rank == null) {
                continue;
            }
            Map<String, Object> map = EsIndexSwitcher.convert(rank);
            // finalRank is kept out of the stored rank document.
            map.remove("finalRank");
            // A null mpId would become the id "null".
            esIndexRequests.add(new ESIndexRequest(indexName, indexType, String.valueOf(rank.getMpId()), map));
        }
        send(client, esIndexRequests, indexName, indexType);
    }

    public static void deleteByIndexId(RestHighLevelClient client, List<String> ids, String indexName, String type) throws IOException {
        BulkResponse bulkResponse = ESService.delete(client, new ESDeleteRequest(indexName, type, ids));
        // A null response logs nothing and is treated like success.
        if (bulkResponse != null && bulkResponse.hasFailures()) {
            log.error("delete error : " + bulkResponse.buildFailureMessage());
        }
    }

    private static void send(RestHighLevelClient client, List<ESIndexRequest> esIndexRequests, String indexName, String indexType) throws IOException {
        // Every request of the call goes in one bulk request, however many there are.
        BulkResponse bulkResponse = ESService.index(client, esIndexRequests);
        if (bulkResponse != null && bulkResponse.hasFailures()) {
            log.error("index error : {}", bulkResponse.buildFailureMessage());
        } else {
            // Also reached when the response is null, so "doc size" counts the requests built, not
            // a confirmed count.
            log.info("send to " + ESClient.getClusterName() + " index " + indexName + " type " + indexType + " doc size: " + esIndexRequests.size());
        }
    }
}
