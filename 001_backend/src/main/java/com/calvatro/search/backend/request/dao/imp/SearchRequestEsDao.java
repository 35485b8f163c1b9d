/*
 * Writes search request records into an Elasticsearch index whose name includes the current date.
 * init starts the inherited flush schedule, makes sure today's index exists and points indexName
 * at it, then runs a job every minute that repeats that check, so shortly after the date changes,
 * writes move to the new day's index. save turns each RequestContext into a field map and sends
 * the whole batch as one bulk request to whichever index indexName names at that moment. The
 * minute job's thread writes the index name and the flushing thread reads it.
 */
package com.calvatro.search.backend.request.dao.imp;

import com.calvatro.search.backend.api.util.ESClient;
import com.calvatro.search.backend.api.util.ESService;
import com.calvatro.search.backend.api.util.EsIndexSwitcher;
import com.calvatro.search.backend.model.RequestContext;
import com.calvatro.search.backend.request.dao.RequestManage;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RequestOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchRequestEsDao extends RequestManage {
    /**
     * volatile so that a name set by the minute job is seen by the flushing thread without taking
     * a lock.
     */
    private volatile String indexName;
    private String preIndexName;
    private String indexType;
    /**
     * Separate from the flush scheduler in RequestManage; its single thread runs only the index
     * rollover job.
     */
    private ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1);
    private static Logger log = LoggerFactory.getLogger(SearchRequestEsDao.class);


    private class ScheduledJob implements Runnable {

        @Override
        public void run() {
            // Catching here keeps the job scheduled, because an exception escaping run would
            // cancel all later minute checks.
            try{
                Date now = new Date();
                createEsIndex(now);
            }catch (Exception e){
                log.error("ScheduledJob error:"+e,e);
            }
        }
    }

    private void createEsIndex(Date date) throws Exception {
        // With a prefix of "req_", the mapping resource is "/es/req_mapping.json" and the index is
        // "req_" followed by the date in yyyy-MM-dd form, formatted in the default time zone.
        String mappingName=preIndexName+"mapping.json";
        String indexCreateTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String newIndexName = preIndexName + indexCreateTime;
        // An index that already exists is reused without reading the mapping, so most minute
        // checks cost only one existence query.
        if(ESService.indexExists(newIndexName)){
            changeIndexName(newIndexName);
            return;
        }

        String mapping_json;
        try (InputStream ss = EsIndexSwitcher.class.getResourceAsStream("/es/"+mappingName)) {
            mapping_json = IOUtils.toString(ss);
        }
        ESService.createIndex(newIndexName, mapping_json);
        // Checks for the new index at most three times with no pause between checks. Failures take
        // retry to 1, 2 and then 3, which throws and leaves indexName on the previous index.
        int retry = 0;
        while (true) {
            if (ESService.indexExists(newIndexName)) {
                break;
            }
            retry++;
            if (retry >= 3) {
                throw new Exception("new index " + newIndexName + " create failed");
            }
        }
        changeIndexName(newIndexName);
    }

    private void changeIndexName(String newIndexName) {
        indexName = newIndexName;
    }

    @Override
    public void init() throws Exception {
        // If createEsIndex throws here, the flush schedule is already running but the minute job
        // is never scheduled, and indexName stays unset.
        super.init();
        Date now = new Date();
        createEsIndex(now);
        scheduler.scheduleAtFixedRate(new ScheduledJob(),
                1,
                1,
                TimeUnit.MINUTES);
    }

    @Override
    protected void save(final List<Object> datas) throws Exception {
        // Read once so that every document in the batch goes to the same index, even if the minute
        // job switches it during the loop.
        String newIndexName = indexName;
        BulkRequest bulkRequest = new BulkRequest();
        for (Object request : datas) {
            Map<String, Object> indexFields = ConvertToMap((RequestContext)request);
            IndexRequest indexRequestBuilder = new IndexRequest(newIndexName, indexType).source(indexFields);
            bulkRequest.add(indexRequestBuilder);
        }
        BulkResponse bulkResponse = ESClient.getClient().bulk(bulkRequest, RequestOptions.DEFAULT);
        // Per-item failures are only logged; save still returns normally.
        if (bulkResponse != null && bulkResponse.hasFailures()) {
            log.error("index error : " + bulkResponse.buildFailureMessage());
        } else {
            log.info("send to index " + newIndexName + " doc size: " + datas.size());
        }

    }

    private Map<String, Object> ConvertToMap(RequestContext request) {
        Map<String, Object> ret = new HashMap<String, Object>();
        ret.put("userId", request.getUserId());
        ret.put("companyId", request.getCompanyId());
        ret.put("keyword", request.getKeyword());
        // Comma-separated id lists are stored space-separated, so "3,7" becomes "3 7"; a null list
        // throws NullPointerException out of save.
        ret.put("categoryIds", request.getCategoryIds().replace(',', ' '));
        ret.put("brandIds", request.getBrandIds().replace(',', ' '));
        ret.put("requestTime", request.getRequestTime());
        ret.put("costTime", request.getCostTime());
        ret.put("date", request.getDate());
        ret.put("requestType", request.getRequestType());
        ret.put("merchantId", request.getMerchantId());
        ret.put("data", request.getData());
        ret.put("hitCount", request.getHitCount());
        ret.put("poolName", request.getPoolName());
        ret.put("IP", request.getIP());
        ret.put("deviceId", request.getDeviceId());
        return ret;
    }

    public void setPreIndexName(String preIndexName) {
        this.preIndexName = preIndexName;
    }

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }
}
