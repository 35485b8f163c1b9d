/*
 * Consumes product label-change messages from a message queue and turns them into product index
 * updates. Each listener call parses a message with a company id and label ids or product (mp)
 * ids, stores the raw content through SearchUpdateMessageService, and passes it to
 * updateByMPMessage. That method uses the mp ids given, or looks them up from the label ids, and
 * hands them to MerchantProductIncIndex for reindexing. Separately, updateManualLabelByMpIds
 * builds partial field updates by merging label-service data with the manualLabelCodes_search
 * values already in the index.
 */
package com.calvatro.search.whale.index.realtime;

import com.google.common.collect.Lists;
import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.whale.api.model.req.ProfileField;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.MPUpdateData;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.ManualLabelTriggerMessage;
import com.calvatro.search.whale.index.user.realtime.UserProfileIncIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.TermQueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 消费人群服务推送的手动标签mp_manualLabel增量更新mq消息，自动触发mp更新索引量
 */
public class MPManualLabelIndexUpdateConsumer {

    /**
     * Shared by all instances; the listener's errors are only logged here and never rethrown.
     */
    private static Logger log = LoggerFactory.getLogger(MPManualLabelIndexUpdateConsumer.class);

    /**
     * Field injection means these are set only when the instance is a Spring-managed bean, so
     * every method below needs a container-built object.
     */
    @Autowired
    UserProfileIncIndex userProfileIncIndex;

    @Autowired
    LabelProfileService labelProfileService;

    @Autowired
    SearchUpdateMessageService searchUpdateMessageService;

    @Autowired
    MerchantProductIncIndex merchantProductIncIndex;


    /**
     * Uses the default consumer id "c-mp-label-search" and no namespace.
     */
    public void startConsumerReload(String topic) {
        String consumerId = genDefaultConsumerId();
        startConsumerReload(topic, consumerId);
    }

    public static String genDefaultConsumerId() {
        String consumerId = genConsumerIdWithSuffix("mp-label-search");
        return consumerId;
    }

    /**
     * Builds "c-" plus the suffix, or "c-search" when the suffix is blank. Ids longer than 28
     * characters are cut to their first 28, so two long suffixes that share a prefix can map to
     * the same id.
     */
    public static String genConsumerIdWithSuffix(String suffix) {
        if (StringUtils.isBlank(suffix)) {
            suffix = String.valueOf("search");
        }
        String consumerId = "c-" + suffix;
        if (consumerId.length() > 28) {
            consumerId = consumerId.substring(0, 28);
        }
        return consumerId;
    }

    public void startConsumerReload(String topic, String consumerId) {
        startConsumerReload(topic, consumerId, null);
    }

    /**
     * Creates and starts one listening consumer; any failure during setup is logged and swallowed,
     * so callers get no signal that consumption did not start.
     */
    public void startConsumerReload(String topic, String consumerId, String nameSpace) {
        try {
            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            // Client acknowledge mode together with a pool of 10 threads means onMessage can run
            // concurrently, so the injected services must tolerate parallel calls.
            config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
            config.setThreadPoolSize(10);
            //1.同一租户共享消费,可不设置nameSpace
            //2.若需独立消费,可使用Destination.topic(nameSpace,topic)创建
            Destination destination = null;
            // With a namespace the destination is scoped to it, per the notes above; otherwise the
            // shared topic is used.
            if(StringUtils.isNotBlank(nameSpace)){
                destination = Destination.topic(nameSpace, topic);
            }else{
                destination = Destination.topic(topic);
            }
            Consumer consumer = consumerFactory.createLocalConsumer(destination, consumerId, config);
            consumer.setListener(new MessageListener() {

                // Exceptions from storing or reindexing are caught and logged inside, so they
                // never reach the broker as a backout.
                public void onMessage(Message msg) throws BackoutMessageException {
                    ManualLabelTriggerMessage message = null;
                    // The first attempt maps the content straight to the bean. If that throws, the
                    // message stays null and the string-then-Gson path below is tried.
                    try {
                        message = (ManualLabelTriggerMessage) msg.transferContentToBean(ManualLabelTriggerMessage.class);
                    } catch (Exception e) {
                        ;
                    }

                    if(message == null) {
                        String msgStr = (String)msg.transferContentToBean(String.class);
                        message = GsonUtil.getGson().fromJson(msgStr, ManualLabelTriggerMessage.class);
                    }

                    // Messages are ignored when they lack a company id or carry neither label ids
                    // nor mp ids, so empty triggers never reach storage or indexing.
                    if(message != null && message.getCompanyId() != null && (CollectionUtils.isNotEmpty(message.getLabelIds()) || CollectionUtils.isNotEmpty(message.getMpIds()))) {
                        try {
                            // Stores the raw content tagged with "mp" and "manual_label". A
                            // storage failure is only logged and does not stop the reindex that
                            // follows.
                            SearchUpdateMessage sum = new SearchUpdateMessage(msg.getContent(), "mp", "manual_label", message.getCompanyId());
                            searchUpdateMessageService.store(sum);
                        } catch (Exception e) {
                            log.error("save searchUpdateMessage failed: {}", e.getMessage());
                        }

                        // 指定mpId时，处理该mpId对应的商品信息
                        try {
                            // Messages with mp ids or label ids trigger a reindex here; label ids
                            // alone are turned into their products' ids.
                            if(CollectionUtils.isNotEmpty(message.getMpIds()) || CollectionUtils.isNotEmpty(message.getLabelIds())) {
                                // The outer check above already guarantees this condition, so this
                                // call runs for every accepted message.
                                updateByMPMessage(message);
                            }
                        }  catch (Exception e) {
                            log.error("update mp manual label error", e);
                        }
                    }
                }
            });
            // The listener must be attached before start so no delivered message is missed.
            consumer.start();
        } catch (Exception ex) {
            log.error("start comsumer failed==================================================", ex);
        }
    }

    /**
     * Reads the "inc.send.index" switch, defaulting to true, and passes it through to the indexer.
     * Label ids are used only when the message has no mp ids, so a message carrying both reindexes
     * just the listed mp ids.
     */
    protected void updateByMPMessage(ManualLabelTriggerMessage message) throws Exception {
        boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index", true);

        List<Long> mpIds = message.getMpIds();
        if (CollectionUtils.isEmpty(mpIds)) {
            mpIds = labelProfileService.getManualLabelMPIdsByLabelIds(message.getLabelIds(), message.getCompanyId());
        }

        // Returns quietly when the labels map to no products, so no indexing call is made with an
        // empty list.
        if(CollectionUtils.isEmpty(mpIds)) {
            return;
        }
        merchantProductIncIndex.process(mpIds, isSendIndexRequest, IndexConstants.index_alias, "_doc", message.getCompanyId());
    }

    /**
     * Gathers labels per product from the label service and the current indexed label codes, then
     * writes only the derived fields back to the index alias.
     */
    public void updateManualLabelByMpIds(List<Long> mpIds, Long companyId) throws Exception {
        Map<Long, List<BiLabel>> mpManualLabelMap = labelProfileService.queryMPManualLabel(mpIds, companyId);
        Map<Long, String> labelsSearchMap = queryLabelsSearchByMPIds(mpIds, companyId);
        List<MPUpdateData> updateDataList = transferToMPUpdateData(mpManualLabelMap, labelsSearchMap, companyId);
        merchantProductIncIndex.partFieldUpdate(updateDataList, IndexConstants.index_alias, "user");
    }

    /**
     * @return mp_id, labels_search
     */
    private Map<Long,String> queryLabelsSearchByMPIds(List<Long> mpIds, Long companyId) throws Exception {
        // Returns mp id to manualLabelCodes_search for products in this company that match the
        // fixed mp_flag term. Products without that field are left out of the map.
        Map<Long, String> labelsSearchMap = new HashMap<>();
        ESSearchRequest esSearchRequest = new ESSearchRequest(IndexConstants.index_alias, "_doc");
        List<String> fields = new ArrayList<>();
        fields.add("id");
        fields.add("manualLabelCodes_search");
        esSearchRequest.setFields(fields);
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        TermQueryBuilder companyIdQuery = new TermQueryBuilder("companyId", companyId);
        TermQueryBuilder mpFlagQuery = new TermQueryBuilder("mp_flag", 3);
        boolQueryBuilder.must(companyIdQuery).must(mpFlagQuery);
        // The page size equals the number of requested ids, so the search returns at most that
        // many hits.
        esSearchRequest.setCount(mpIds.size());

        // The should clauses nested inside a must require at least one id term to match, turning
        // the loop into an "id in list" filter.
        BoolQueryBuilder mpQueryBuilder = new BoolQueryBuilder();
        for (Long mpId : mpIds) {
            mpQueryBuilder.should(new TermQueryBuilder("id", String.valueOf(mpId)));
        }
        boolQueryBuilder.must(mpQueryBuilder);
        esSearchRequest.setQueryBuilder(boolQueryBuilder);
        SearchResponse esSearchResponse = ESService.search(esSearchRequest);
        SearchHit[] searchHitArray = esSearchResponse.getHits().getHits();
        for (SearchHit hit : searchHitArray) {
            Map<String, Object> data = hit.getSourceAsMap();
            // The id is read from the document source and parsed as a long; a non-numeric value
            // throws and aborts the whole update.
            Long mpId = Long.parseLong(data.get("id").toString());
            if (data.containsKey("manualLabelCodes_search")) {
                String labelsSearch = data.get("manualLabelCodes_search").toString();
                labelsSearchMap.put(mpId, labelsSearch);
            }
        }
        return labelsSearchMap;
    }

    /**
     * For each product, emits three updates: combine-label ids, manual-label ids, and a merged tag
     * set. Only products that appear in mpManualLabelMap produce updates.
     */
    private List<MPUpdateData> transferToMPUpdateData (Map<Long, List<BiLabel>> mpManualLabelMap, Map<Long, String> labelsSearchMap, Long companyId) {
        List<MPUpdateData> updateDataList = Lists.newArrayList();
        for (Map.Entry<Long, List<BiLabel>> entry : mpManualLabelMap.entrySet()) {
            Set<Object> mpTagSet = new HashSet<>();
            List<Long> combineLabelIds = new ArrayList<>();
            List<Long> manualLabelIds = new ArrayList<>();
            List<BiLabel> labelList = entry.getValue();
            // Codes are taken from every label, whatever its type, so unknown types still add
            // their id and code to the tag set even though the switch skips them.
            List<String> labelCodes = labelList.stream().map(p -> p.getLabelCode()).collect(Collectors.toList());
            for(BiLabel biLabel: labelList) {
                // 1: 组合标签, 2: 手工标签
                switch (biLabel.getLabelType()) {
                    case 1: {
                        combineLabelIds.add(biLabel.getId());
                        break;
                    }
                    case 2: {
                        manualLabelIds.add(biLabel.getId());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            // Ids are space-joined, so labels 5 and 9 give "5 9". An empty list joins to "", which
            // overwrites any earlier value for that product.
            updateDataList.add(new MPUpdateData(entry.getKey(), ProfileField.combine_label_id_search.get(), StringUtils.join(combineLabelIds, " ")));
            updateDataList.add(new MPUpdateData(entry.getKey(), ProfileField.manual_label_id_search.get(), StringUtils.join(manualLabelIds, " ")));
            // Ids are added as strings so they compare equal to the split tokens added below.
            mpTagSet.addAll(labelList.stream().map(p -> String.valueOf(p.getId())).collect(Collectors.toList()));
            mpTagSet.addAll(labelCodes);
            List<String> allLabelParentCodes = new ArrayList<>();
            // Each code costs one parent lookup; the parent codes are added to the tags, so a
            // product is also tagged with every ancestor of its labels.
            for (String labelCode: labelCodes) {
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(labelCode, companyId);
                allLabelParentCodes.addAll(labelParentCodes);
            }
            mpTagSet.addAll(allLabelParentCodes);
            if (labelsSearchMap.containsKey(entry.getKey())) {
                String labels_search = labelsSearchMap.get(entry.getKey());
                // Keeps tags already in the index: existing "A B" adds "A" and "B", so this update
                // merges with old labels rather than replacing them, and the set removes
                // duplicates.
                String[] labels = labels_search.split(" ");
                for (String label: labels) {
                    mpTagSet.add(label);
                }
            }
            // The tags are joined in HashSet iteration order, so the order of tokens in the field
            // is not stable between updates.
            updateDataList.add(new MPUpdateData(entry.getKey(), ProfileField.manualLabelCodes_search.get(), StringUtils.join(new HashSet(mpTagSet), " ")));
        }
        return updateDataList;
    }
}
