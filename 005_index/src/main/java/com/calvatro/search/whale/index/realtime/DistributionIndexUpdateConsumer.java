/*
 * Receives id updates through the UpdateConsumer base class and, after the base handling in
 * updateByIds, converts them into product ids and sends them to MerchantProductIncIndex in
 * batches. startConsumerReload binds a SearchBusinessService and a consumer id that both carry the
 * index suffix before starting the base consumer. Batches are capped at 200 ids both before and
 * after conversion.
 */
package com.calvatro.search.whale.index.realtime;

import com.calvatro.search.whale.api.service.SearchBusinessService;
import com.calvatro.search.whale.api.service.SearchClient;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.data.manager.UpdateConsumer;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.OplusOIndexConstants;
import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.convert.IDConverterManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DistributionIndexUpdateConsumer extends UpdateConsumer {

    static Logger log = LoggerFactory.getLogger(DistributionIndexUpdateConsumer.class);

    public final static String INDEX_CONSUMER_SUFFIX = "index";
    SearchBusinessService searchBusinessService;

    @Autowired
    MerchantProductIncIndex merchantProductIncIndex;

    @Override
    public void startConsumerReload(String topic) {
        // Fetched again on each reload, before the base consumer is started with the suffixed
        // consumer id.
        searchBusinessService = SearchClient.getSearchBusinessService(INDEX_CONSUMER_SUFFIX);
        String consumerId = genConsumerIdWithSuffix(INDEX_CONSUMER_SUFFIX);
        startConsumerReload(topic, consumerId);
    }

    @Override
    protected void updateByIds(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {
        // Base handling runs first; an exception there skips the index update.
        super.updateByIds(ids, updateType, companyId);
        updateIndex(ids, updateType, companyId);
    }

    public void updateIndex(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {

        // Read once per call and passed through to process for every batch, with true as the
        // default.
        boolean isSendIndexRequest =ConfigUtil.getBool("inc.send.index",true);
        if (CollectionUtils.isNotEmpty(ids)) {
            String indexAlias = OplusOIndexConstants.index_alias;
            List<List<Long>> subIdsList = subList(ids);
            for (List<Long> subIds : subIdsList){
                // Falls back to IndexConstants.index_alias when the OplusOIndexConstants alias is
                // blank.
                if(StringUtils.isBlank(indexAlias)){
                    indexAlias = IndexConstants.index_alias;
                }

                // One batch of ids may convert into more product ids, so the result is chunked
                // again before indexing.
                List<Long> convertIds = IDConverterManager.instanse.convert(subIds, updateType, companyId);
                if (CollectionUtils.isNotEmpty(convertIds)) {
                    List<List<Long>> convertSubIdsList = subList(convertIds);
                    for(List<Long> convertSubIds : convertSubIdsList){
                        merchantProductIncIndex.process(convertSubIds, isSendIndexRequest, indexAlias, "_doc", companyId);
                    }
                }
            }
        }
    }

    /**
     * Splits the list into consecutive chunks of at most 200, keeping order, with i pointing at
     * the last chunk. For 450 ids this gives chunks of 200, 200 and 50; null or empty input gives
     * an empty list.
     */
    private List<List<Long>> subList(List<Long> list){
        List<List<Long>> resultList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            int i = -1;
            for(Long value : list){
                if(resultList.isEmpty() || resultList.get(i).size() >= 200){
                    resultList.add(new ArrayList<>());
                    i++;
                }

                resultList.get(i).add(value);
            }
        }
        return  resultList;
    }
}
