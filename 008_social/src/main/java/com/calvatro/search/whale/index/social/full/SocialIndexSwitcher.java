/*
 * Checks a freshly built social index before it is switched in. The index must exist, and after a
 * ten second pause its total document count must be at least 80% of a count supplied by the
 * caller, rounded to two significant digits. A caller count of zero always passes. The remediation
 * and paging hooks do nothing, and the one-argument validate always returns false.
 */
package com.calvatro.search.whale.index.social.full;

import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.api.EsIndexSwitcher;
import com.calvatro.search.whale.es.request.ESSearchRequest;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SocialIndexSwitcher extends EsIndexSwitcher{
    static Logger log = LoggerFactory.getLogger(SocialIndexSwitcher.class);

	@Override
	public void incIndexRemediation(String start_index_time, String indexName, List<Integer> companyId) throws Exception {

	}

	@Override
	public boolean validate(String index_name) throws Exception {
		return false;
	}

	@Override
	public boolean validate(RestHighLevelClient client, String index_name, String index_type, String index_version, Long databasesUserCount) throws Exception{
        boolean exists = false;
		// Matches the name the index flow creates: prefix, underscore, then the timestamp version.
		String fullIndexName = index_name + "_" + index_version;
        exists = ESService.indexExists(client, fullIndexName);
        String clusterName = ESClient.getClusterName();
        // A missing index fails validation immediately, without counting.
        if(!exists){
            log.info("{} index {} don't exist !!!",clusterName,fullIndexName);
			return exists;
		}
        // Gives recently written documents time to become visible to the count, since
        // Elasticsearch exposes new documents only after a refresh.
        Thread.sleep(10000);
        ESSearchRequest esSearchRequest = new ESSearchRequest(fullIndexName,index_type);
        // An empty bool query matches every document, so the count is the index total.
        esSearchRequest.setQueryBuilder(QueryBuilders.boolQuery());
        long newIndexDocCount = ESService.count(client, esSearchRequest);
        log.info("{} social index {} type {} has doc num : {}",clusterName,index_name,index_type,newIndexDocCount);
        log.info("social now databases has userProfile num : {}",databasesUserCount);
        // The Long count is unboxed here, so a null database count throws NullPointerException.
        exists = validation(databasesUserCount,newIndexDocCount);
        log.info("{} social index {} validation : {}",clusterName,fullIndexName,exists);
		return exists;
	}

    private Boolean validation(long now_count,long new_count) throws Exception{
        // A zero database count passes without division, so an empty source never blocks the
        // switch.
        if(now_count == 0){
            return true;
        }
        double dbRatio = 0.8;

        BigDecimal new_count_BigDecimal = new BigDecimal(new_count);
        BigDecimal now_count_BigDecimal = new BigDecimal(now_count);
        // MathContext(2) rounds half up to two significant digits: 795 of 1000 gives 0.795, which
        // rounds to 0.80 and passes; 794 gives 0.79 and fails. Ratios above 1 also pass.
        double ratio = new_count_BigDecimal.divide(now_count_BigDecimal, new MathContext(2)).doubleValue();
        if(ratio < dbRatio){
            return false;
        }else{
            return true;
        }
    }

	@Override
	public void indexAllDataWithPage(String indexName) throws Exception {

	}
}
