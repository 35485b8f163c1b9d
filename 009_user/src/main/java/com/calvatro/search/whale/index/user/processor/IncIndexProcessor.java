/*
 * Adds to the base incremental processor a list of extra target indexes. Each non-empty batch is
 * written through one shared Elasticsearch client, first to the alias passed in and then to every
 * registered name and type in registration order. Other threads can add a target with register and
 * drop it with remove while batches are being written. Equality by name and type lets remove take
 * a freshly built IndexInfo.
 */
package com.calvatro.search.whale.index.user.processor;

import com.calvatro.search.whale.data.model.user.UserProfileSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.user.processor.base.BaseIncIndexProcessor;
import com.calvatro.search.whale.index.user.realtime.IndexUpdater;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.client.RestHighLevelClient;

/**
 * Last stage: writes the batch to the context's index, then to every registered index (the one a
 * full build is creating), so incremental writes also reach it.
 */
public class IncIndexProcessor extends BaseIncIndexProcessor {

    /**
     * Copy-on-write, so register and remove from other threads never break the loop in index; a
     * loop already running keeps the snapshot it started with.
     */
    private List<IndexInfo> indexInfoList = new CopyOnWriteArrayList<>();

    @Override
    public void index(List<UserProfileSearch> userProfileSearchs, String indexAlias, String index_type, Long companyId) throws Exception {
        // An empty batch writes nothing, not even to the alias.
        if (userProfileSearchs.size() > 0) {
            RestHighLevelClient client = ESClient.getClient();
            IndexUpdater.update(client, userProfileSearchs, indexAlias, index_type);
            if (CollectionUtils.isNotEmpty(indexInfoList)) {
                for (IndexInfo indexInfo : indexInfoList) {
                    // A failure here propagates out of index, so later targets miss this batch
                    // while the alias already has it.
                    IndexUpdater.update(client, userProfileSearchs, indexInfo.getIndexName(), indexInfo.getIndexType());
                }
            }
        }
    }

    public List<IndexInfo> getIndexInfoList() {
        return indexInfoList;
    }

    public void register(IndexInfo indexInfo) {
        // Duplicates are kept: registering an equal entry twice writes each batch to it twice, and
        // one remove drops only one of them.
        indexInfoList.add(indexInfo);
    }

    public void remove(IndexInfo indexInfo) {
        indexInfoList.remove(indexInfo);
    }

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
