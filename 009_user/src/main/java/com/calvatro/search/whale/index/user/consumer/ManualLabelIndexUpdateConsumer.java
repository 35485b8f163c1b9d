/*
 * Consumes manual-label trigger messages and rewrites the label fields of the affected users in
 * the user profile index. The listener accepts a message only when it has a company id and either
 * label ids or user ids. It stores the message and calls updateByMessage, which looks up user ids
 * from the label ids when none are given. updateManualLabelByUserIds then loads each user's
 * current labels from LabelProfileService and reads the user's existing tags from Elasticsearch.
 * It merges both in transferToUserUpdateData and sends the result as partial field updates through
 * UserProfileIncIndex.
 */
package com.calvatro.search.whale.index.user.consumer;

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
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.user.UserUpdateData;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.api.common.ManualLabelTriggerMessage;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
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
import org.springframework.stereotype.Component;

@Component
public class ManualLabelIndexUpdateConsumer {

    private static Logger log = LoggerFactory.getLogger(ManualLabelIndexUpdateConsumer.class);

    @Autowired
    UserProfileIncIndex userProfileIncIndex;

    @Autowired
    LabelProfileService labelProfileService;

    @Autowired
    SearchUpdateMessageService searchUpdateMessageService;


    public void startConsumerReload(String topic) {
        String consumerId = genDefaultConsumerId();
        startConsumerReload(topic, consumerId);
    }

    public static String genDefaultConsumerId() {
        String consumerId = genConsumerIdWithSuffix("user-label-search");
        return consumerId;
    }

    // c- 开头，后面是 channel 组成 ，消费端标识 最长28位
    public static String genConsumerIdWithSuffix(String suffix) {
        // A null or blank suffix becomes "search", giving "c-search". The default suffix
        // "user-label-search" gives "c-user-label-search", 19 characters, which is not cut. Any
        // suffix longer than 26 characters is truncated so the whole id stays at 28.
        if (StringUtils.isBlank(suffix)) {
            suffix = String.valueOf("search");
        }
        String consumerId = "c-"+ suffix;
        // 消费端标识最长28位
        if (consumerId.length() > 28) {
            consumerId = consumerId.substring(0, 28);
        }
        return consumerId;
    }

    public void startConsumerReload(String topic, String consumerId) {
        startConsumerReload(topic, consumerId, null);
    }

    public void startConsumerReload(String topic,final String consumerId, String nameSpace) {
        try {
            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
            config.setThreadPoolSize(10);
            Destination destination = null;
            if(StringUtils.isNotBlank(nameSpace)){
                destination = Destination.topic(nameSpace,topic);
            }else {
                destination = Destination.topic(topic);
            }
            Consumer consumer = consumerFactory.createLocalConsumer(destination,consumerId, config);
            consumer.setListener(new MessageListener() {
                @Override
                public void onMessage(Message msg) throws BackoutMessageException {

                    ManualLabelTriggerMessage message = null;
                    try {
                        // Bean conversion is tried first, and its exception is swallowed so the
                        // Gson fallback below can parse the content as a JSON string.
                        message = msg.transferContentToBean(ManualLabelTriggerMessage.class);
                    } catch (Exception e) {
                    }
                    if (message == null) {
                        String msgStr = msg.transferContentToBean(String.class);
                        message = GsonUtil.getGson().fromJson(msgStr, ManualLabelTriggerMessage.class);
                    }
                    // Messages with no company id, or with neither label ids nor user ids, are
                    // dropped without being recorded.
                    if (message !=null
                            &&  message.getCompanyId()!=null
                            &&  (CollectionUtils.isNotEmpty(message.getLabelIds()) || CollectionUtils.isNotEmpty(message.getUserIds()))
                    ) {
                        // 记录更新消息
                        try {
                            SearchUpdateMessage sum  = new SearchUpdateMessage(msg.getContent(), "user", "manual_label", message.getCompanyId());
                            searchUpdateMessageService.store(sum);
                        } catch (Exception e) {
                            log.error("save searchUpdateMessage failed: {}", e);
                        }
                        // Recording and updating are guarded separately, so a failed store does
                        // not block the label update, and neither error is rethrown.
                        try {
                            updateByMessage(message);
                        } catch (Exception e) {
                            log.error("update user manual label error", e);
                        }
                    }
                }
            });
            consumer.start();
        } catch (Exception e) {
            // A failure to create or start the consumer is only logged.
            log.error("start comsumer failed==================================================", e);
        }
    }

    protected void  updateByMessage(ManualLabelTriggerMessage message) throws Exception {
        boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index", true);
        List<Long> userIds = message.getUserIds();
        // Explicit user ids take priority. Label ids are used only when the user list is null or
        // empty, and then the service is asked for the users holding those labels in the company.
        if (CollectionUtils.isEmpty(userIds)) {
            userIds = labelProfileService.getManualLabelUserIdsByLabelIds(message.getLabelIds(), message.getCompanyId());
        }
        // Returns without doing anything when neither source yields any users.
        if (CollectionUtils.isEmpty(userIds)) {
            return ;
        }
        updateManualLabelByUserIds(userIds, message.getCompanyId());
    }

    public void updateManualLabelByUserIds(List<Long> userIds, Long companyId) throws Exception {
        // The steps run in this order because each feeds the next: current labels per user, then
        // the existing tag string per user from the index, then the merged field values sent as a
        // partial update to the profile alias.
        Map<Long, List<BiLabel>> userManualLabelMap = labelProfileService.queryUserManualLabel(userIds, companyId);
        Map<Long, String> userTagsMap = queryUserTagsByUserIds(userIds, companyId);
        List<UserUpdateData> updateDataList = transferToUserUpdateData(userManualLabelMap, userTagsMap, companyId);
        userProfileIncIndex.partFieldUpdate(updateDataList, UserProfileIndexConstants.index_alias, "user");
    }

    private Map<Long, String> queryUserTagsByUserIds(List<Long> userIds, Long companyId) throws Exception {
        Map<Long, String> userTagsMap = new HashMap<>();
        ESSearchRequest esSearchRequest = new ESSearchRequest(IndexConstants.USER_ALIAS, "user");

        List<String> fields = new ArrayList<>();
        fields.add("user_id");
        fields.add("manualLabelCodes_search");
        esSearchRequest.setFields(fields);
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        // A hit must match the company id and, through the nested bool with only should clauses,
        // at least one of the user ids.
        TermQueryBuilder termQuery = new TermQueryBuilder("company_id", companyId);
        boolQueryBuilder.must(termQuery);
        // The page size equals the number of ids, so with one document per user all of them fit in
        // a single response. user_id is compared as a string.
        esSearchRequest.setCount(userIds.size());
        BoolQueryBuilder userQueryBuilder = new BoolQueryBuilder();
        for (Long userId : userIds) {
            userQueryBuilder.should(new TermQueryBuilder("user_id", String.valueOf(userId)));
        }
        boolQueryBuilder.must(userQueryBuilder);
        esSearchRequest.setQueryBuilder(boolQueryBuilder);

        SearchResponse esSearchResponse = ESService.search(esSearchRequest);
        // 解析查询结果，得到用户已有的标签 code
        SearchHit[] searchHitArray = esSearchResponse.getHits().getHits();
        for (SearchHit hit : searchHitArray) {
            Map<String, Object> data = hit.getSourceAsMap();
            // A user whose document lacks manualLabelCodes_search gets no entry, and
            // transferToUserUpdateData then treats that user as having no earlier tags.
            Long userId = Long.parseLong(data.get("user_id").toString());
            if (data.containsKey("manualLabelCodes_search")) {
                String userTags = data.get("manualLabelCodes_search").toString();
                userTagsMap.put(userId, userTags);
            }
        }
        return userTagsMap;
    }

    private List<UserUpdateData> transferToUserUpdateData(Map<Long, List<BiLabel>> userManualLabelMap, Map<Long, String> userTagsMap, Long companyId) {
        List<UserUpdateData> updateDataList = Lists.newArrayList();
        // Only users present in the label map produce updates. Each gets four field updates, and
        // every value is a space-joined string.
        for (Map.Entry<Long, List<BiLabel>> entry : userManualLabelMap.entrySet()) {
            Set<Object> userTagSet = new HashSet<>();

            List<Long> mergeIds = new ArrayList<>();
            List<Long> combineIds = new ArrayList<>();
            List<Long> manualIds = new ArrayList<>();
            List<BiLabel> labelList = entry.getValue();
            List<String> labelCodes = labelList.stream().map(p -> p.getLabelCode()).collect(Collectors.toList());
            for (BiLabel biLabel : labelList) {
                mergeIds.add(biLabel.getId());
                // Type 1 ids go to the combine field and type 2 ids to the manual field. Every id,
                // whatever its type, goes to the merged field. Example: label 5 (type 1, code A)
                // and label 9 (type 2, code B) give combine "5", manual "9" and merge "5 9".
                switch (biLabel.getLabelType()) {
                    case 1:
                        combineIds.add(biLabel.getId());
                        break;
                    case 2:
                        manualIds.add(biLabel.getId());
                        break;
                    default:
                        break;
                }
            }
            // 更新组合标签
            updateDataList.add(new UserUpdateData(entry.getKey(), "combine_label_id_search", StringUtils.join(combineIds, " ")));
            // 更新人工标签
            updateDataList.add(new UserUpdateData(entry.getKey(), "manual_label_id_search", StringUtils.join(manualIds, " ")));
            // 更新组合或者人工标签
            updateDataList.add(new UserUpdateData(entry.getKey(), "manual_combine_label_id_merge_search", StringUtils.join(mergeIds, " ")));

            // 标签 id 和 code 作为用户的 tag
            userTagSet.addAll(labelList.stream().map(p -> String.valueOf(p.getId())).collect(Collectors.toList()));
            // Tags mix label ids and codes as strings, and the set removes duplicates. With the
            // example above the set starts as 5, 9, A and B.
            userTagSet.addAll(labelCodes);
            // 父标签 code 也作为员工的 tag
            List<String> allLabelParentCodes = new ArrayList<>();
            for (String labelCode : labelCodes) {
                // One service call is made per label code, so the cost grows with the number of
                // labels each user has.
                List<String> labelParentCodes = labelProfileService.queryParentLabelCodes(labelCode, companyId);
                allLabelParentCodes.addAll(labelParentCodes);
            }
            userTagSet.addAll(allLabelParentCodes);

            // 对于取消标签 + 如果 codes 为空，还要保留 user_tags 已有数据
            if (userTagsMap.containsKey(entry.getKey())) {
                String user_tags = userTagsMap.get(entry.getKey());
                String[] userTags = user_tags.split(" ");
                for (String userTag : userTags) {
                    userTagSet.add(userTag);
                }
            }
            // The value is joined from a HashSet, so the order of tags in the string is not fixed
            // between runs.
            updateDataList.add(new UserUpdateData(entry.getKey(), "manualLabelCodes_search", StringUtils.join(new HashSet(userTagSet), " ")));

        }
        return updateDataList;
    }
}
