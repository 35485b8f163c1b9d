package com.calvatro.search.whale.index.user.realtime;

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
public class UserProfileIndexSwitcher extends EsIndexSwitcher {

    static Logger log= LoggerFactory.getLogger(UserProfileIndexSwitcher.class);

    public UserProfileIndexSwitcher() {
    }

    public void indexAllDataWithPage(String indexName) throws Exception {
    }

    public void incIndexRemediation(String start_index_time, String indexName, List<Integer> companyId) throws Exception {
    }

    public boolean validate(String index_name) throws Exception {
        return false;
    }

    public boolean validate(RestHighLevelClient client, String index_alias, String index_type, String version,
                            Long databasesUserCount) throws Exception {
        // The index name is the alias, an underscore and the version: alias users with version v2
        // gives users_v2. A missing index fails validation at once.
        String fullIndexName = index_alias + "_" + version;
        boolean exists = ESService.indexExists(client,fullIndexName);
        String clusterName = ESClient.getClusterName();
        if (!exists) {
            log.info(clusterName + " index " + fullIndexName + " don't exist !!!");
            return exists;
        }

        // Waits ten seconds before counting, because Elasticsearch makes newly written documents
        // searchable only after a refresh.
        Thread.sleep(10000);
        //获取当前 index 的 doc 数量
        //创建搜索对象
        ESSearchRequest esSearchRequest = new ESSearchRequest(fullIndexName,index_type);
        // An empty bool query matches every document, so this counts the whole index.
        esSearchRequest.setQueryBuilder(QueryBuilders.boolQuery());
        long newIndexDocCount = ESService.count(client,esSearchRequest);
        log.info(clusterName + " index " + index_alias + " type " + index_type + " has doc num : " + newIndexDocCount);
        log.info("now databases has userProfile num : " + databasesUserCount);
        exists = validation(databasesUserCount , newIndexDocCount);
        log.info(clusterName + " index " + fullIndexName + " validation : " + exists);
        return exists;
    }

    private Boolean validation(long now_count,long new_count) throws Exception{

        // With no users in the database the check always passes, which also avoids dividing by
        // zero.
        if (now_count == 0){
            return true;
        }

        double dbRatio = 0.8;

        BigDecimal new_count_BigDecimal = new BigDecimal(new_count);
        BigDecimal now_count_BigDecimal = new BigDecimal(now_count);

        // The ratio is rounded to two significant digits with HALF_UP before it is compared with
        // 0.8. For example, 790 of 1000 gives 0.79 and fails, and 799 of 1000 rounds to 0.80 and
        // passes. More documents than users, such as 1200 of 1000, also passes.
        double ratio = new_count_BigDecimal.divide(now_count_BigDecimal, new MathContext(2)).doubleValue();

        if (ratio < dbRatio) {
            return false;
        }
        return true;
    }
}
