/*
 * Collects the value of each record in the context into one list and writes that list through a
 * single client from ESClient. It writes first to the context's own index and type, then to each
 * IndexInfo in the registered list, in list order. An empty batch returns before a client is
 * fetched. register and remove change the list that process walks. Because IndexInfo equality goes
 * by name and type, a fresh instance with the same values can remove a registered entry.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.MerchantProductSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.realtime.IndexUpdater;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * Last step of the merchant-product chain: writes the documents to the context's index and to
 * every registered one (a full build in progress).
 */
public class IncIndexProcessor implements Processor {

    /**
     * Copy-on-write, so process iterates a snapshot: a register or remove during a write never
     * throws ConcurrentModificationException there, and only takes effect for the next batch.
     */
    private List<IndexInfo> indexInfoList = new CopyOnWriteArrayList<>();

    @Override
    public String getName() {
        return IncIndexProcessor.class.getSimpleName();
    }

    @Override
    public void process(ProcessorContext processorContext) throws Exception {
        List<MerchantProductSearch> merchantProductSearchs = new ArrayList<>();
        for (DataRecord<MerchantProductSearch> dataRecord : processorContext.getDataRecords()) {
            merchantProductSearchs.add(dataRecord.getV());
        }
        // An empty batch never fetches a client or sends any update.
        if (merchantProductSearchs.isEmpty()) {
            return;
        }
        RestHighLevelClient client = ESClient.getClient();
        // The context's index is written first; if this call throws, no registered index receives
        // the batch.
        IndexUpdater.update(client, merchantProductSearchs, processorContext.getIndexName(), processorContext.getIndexType());
        for (IndexInfo indexInfo : indexInfoList) {
            IndexUpdater.update(client, merchantProductSearchs, indexInfo.getIndexName(), indexInfo.getIndexType());
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the write targets of
     * process.
     */
    public List<IndexInfo> getIndexInfoList() {
        return indexInfoList;
    }

    /**
     * There is no duplicate check: registering an equal IndexInfo twice makes process write each
     * batch to it twice.
     */
    public void register(IndexInfo indexInfo) {
        indexInfoList.add(indexInfo);
    }

    /**
     * List.remove drops only the first equal entry, and does nothing for a value that was never
     * registered.
     */
    public void remove(IndexInfo indexInfo) {
        indexInfoList.remove(indexInfo);
    }

    /**
     * An index and its type; two are equal when both are.
     */
    public static class IndexInfo {
        private String indexName;
        private String indexType;

        public IndexInfo(String indexName, String indexType) {
            this.indexName = indexName;
            this.indexType = indexType;
        }

        public String getIndexName() {
            return indexName;
        }

        public String getIndexType() {
            return indexType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof IndexInfo)) {
                return false;
            }
            IndexInfo other = (IndexInfo) o;
            // Objects.equals makes two null names, or two null types, count as equal.
            return Objects.equals(indexName, other.indexName) && Objects.equals(indexType, other.indexType);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal instances hash alike.
            return Objects.hash(indexName, indexType);
        }
    }
}
