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
import org.elasticsearch.client.RestHighLevelClient;

/**
 * Last step of the merchant-product chain: writes the documents to the context's index. Its
 * IndexInfo names the indexes a full build registers on the platform-product chain.
 */
public class IncIndexProcessor implements Processor {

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
        if (merchantProductSearchs.isEmpty()) {
            return;
        }
        RestHighLevelClient client = ESClient.getClient();
        IndexUpdater.update(client, merchantProductSearchs, processorContext.getIndexName(), processorContext.getIndexType());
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
            return Objects.equals(indexName, other.indexName) && Objects.equals(indexType, other.indexType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(indexName, indexType);
        }
    }
}
