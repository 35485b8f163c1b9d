package com.calvatro.search.whale.index.full;

import com.calvatro.search.whale.es.api.EsIndexSwitcher;
import java.util.List;
import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.stereotype.Component;

/**
 * Creates the dated rank indexes, moves the rank alias onto the newest and keeps the given number
 * of them. A rank index is not validated.
 */
@Component
public class RankIndexSwitcher extends EsIndexSwitcher {

    @Override
    public void incIndexRemediation(String startIndexTime, String indexName, List<Integer> companyIds) throws Exception {
    }

    @Override
    public boolean validate(String indexName) throws Exception {
        return true;
    }

    @Override
    public boolean validate(RestHighLevelClient client, String indexName, String indexType, String version, Long databasesCount) throws Exception {
        return true;
    }

    @Override
    public void indexAllDataWithPage(String indexName) throws Exception {
    }
}
