/*
 * Real-time re-index of a list of stores. It loads them by id and company and runs them as one
 * batch through the shared GeoLabelProcessor, which sets their labels on the store objects. It
 * then bulk-writes each store to the given alias and type and returns the stores as JSON. A bulk
 * failure is logged and thrown.
 */
package com.calvatro.search.whale.index.geo.realtime;

import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.geo.service.O2OStoreService;
import com.calvatro.search.whale.data.model.geo.O2OStore;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.api.EsIndexSwitcher;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import com.calvatro.search.whale.index.geo.GeoLabelProcessor;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.action.bulk.BulkResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Re-indexes the given stores in real time: loads them, computes their system and manual labels
 * and writes each as the document "store_" + id of the alias.
 */
@Component
public class GeoIncIndex {

    /**
     * Static and shared by every instance of the component.
     */
    private static Logger log = LoggerFactory.getLogger(GeoIncIndex.class);

    /**
     * Built on first use, when the services it fetches by name are up.
     */
    private static GeoLabelProcessor geoLabelProcessor;

    /**
     * Injected by Spring, so process works only on the managed bean.
     */
    @Autowired
    O2OStoreService o2oStoreService;

    /**
     * Lazy and synchronized, so concurrent first calls create one processor.
     */
    private static synchronized GeoLabelProcessor geoLabelProcessor() {
        if (geoLabelProcessor == null) {
            geoLabelProcessor = new GeoLabelProcessor();
        }
        return geoLabelProcessor;
    }

    /**
     * Returns the re-indexed stores as JSON; nothing is done when isSendIndexRequest is false.
     */
    public String process(List<Long> storeIds, boolean isSendIndexRequest, String indexAlias, String indexType, Long companyId) throws Exception {
        // An empty or null list returns this text, not JSON.
        if (CollectionUtils.isEmpty(storeIds)) {
            return "GeoIncIndex: storeIds can not be null";
        }
        // Stays null when isSendIndexRequest is false, so the method then returns the JSON "null".
        List<O2OStore> stores = null;
        if (isSendIndexRequest) {
            stores = o2oStoreService.queryO2OStoresByIds(storeIds, companyId);
            // If no store is found, nothing is written and the JSON is the empty list.
            if (CollectionUtils.isNotEmpty(stores)) {
                List<DataRecord> dataRecords = new ArrayList<>();
                for (O2OStore store : stores) {
                    dataRecords.add(new DataRecord(store));
                }
                ProcessorContext processorContext = new ProcessorContext(dataRecords);
                processorContext.setCompanyId(companyId);
                // Must run before the requests are built, since EsIndexSwitcher.convert reads the
                // labels just set on each store.
                geoLabelProcessor().process(processorContext);
                List<ESIndexRequest> esIndexRequests = new ArrayList<>();
                for (O2OStore store : stores) {
                    // The document id is prefixed, e.g. store 42 becomes "store_42".
                    esIndexRequests.add(new ESIndexRequest(indexAlias, indexType, "store_" + store.getId(), EsIndexSwitcher.convert(store)));
                }
                BulkResponse bulkResponse = ESService.index(ESClient.getClient(), esIndexRequests);
                // A null response passes to the success log. A response with any failed item
                // throws, even if other items were written.
                if (bulkResponse != null && bulkResponse.hasFailures()) {
                    log.error("index error : {}", bulkResponse.buildFailureMessage());
                    throw new Exception("GeoIncIndex: index error : " + bulkResponse.buildFailureMessage());
                } else {
                    log.info("send to index {} type {} store size: {}", indexAlias, indexType, esIndexRequests.size());
                }
            }
        }
        // Serialized after labelling, so the JSON shows the computed labels.
        return GsonUtil.getGson().toJson(stores);
    }
}
