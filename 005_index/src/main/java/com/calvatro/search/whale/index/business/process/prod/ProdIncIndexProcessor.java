/*
 * Writes converted ProductSearch documents to Elasticsearch, first to the requested index and
 * type, then to each extra index registered on this instance. Register, remove and clear manage
 * that extra list, which every later index call reads.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.prod.ProductSearch;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.index.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProdIncIndexProcessor;
import com.calvatro.search.whale.index.realtime.IndexUpdater;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.elasticsearch.client.RestHighLevelClient;

public class ProdIncIndexProcessor  extends BaseProdIncIndexProcessor {
    public List<IncIndexProcessor.IndexInfo> getIndexInfoList() {
        return indexInfoList;
    }

    /**
     * Per-instance list of extra target indexes. Register appends without checking, so a duplicate
     * entry makes each batch be written to that index twice.
     */
    private List<IncIndexProcessor.IndexInfo> indexInfoList = new ArrayList<IncIndexProcessor.IndexInfo>();

    @Override
    public void index(List<ProductSearch> productSearchs, String indexName, String type,  Long companyId) throws Exception {
        // An empty batch makes no client call at all, and a null batch throws a
        // NullPointerException here.
        if (productSearchs.size() > 0) {
            RestHighLevelClient client = ESClient.getClient();
            // The primary index is written before any registered one, and the same client and the
            // same documents are reused for every target.
            IndexUpdater.prodUpdate(client, productSearchs, indexName, type);
            if (CollectionUtils.isNotEmpty(indexInfoList) ) {
                for (IncIndexProcessor.IndexInfo indexInfo : indexInfoList) {
                    IndexUpdater.prodUpdate(client, productSearchs, indexInfo.getIndexName(), indexInfo.getIndexType());
                }
            }
        }
    }

    public void register(IncIndexProcessor.IndexInfo indexInfo ) {
        indexInfoList.add(indexInfo);
    }

    /**
     * Removes the first entry equal to the argument; an entry that was never registered leaves the
     * list unchanged.
     */
    public void remove(IncIndexProcessor.IndexInfo indexInfo) {
        indexInfoList.remove(indexInfo);
    }

    public void clear() {
        indexInfoList.clear();
    }

    /**
     * The list is created with the instance and never reassigned, so in practice this returns its
     * size.
     */
    public int indexInfoSize() {
        if (CollectionUtils.isEmpty(indexInfoList)) {
            return 0;
        }
        return indexInfoList.size();
    }
}
