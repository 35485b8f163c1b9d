/*
 * Listens on a topic for base user changes, records each raw message, and reindexes the users it
 * names. The startConsumerReload overloads narrow down to one that creates a consumer with a
 * ten-thread pool and registers a listener. The listener parses the payload into OUserDTO, stores
 * it as a SearchUpdateMessage and hands it to updateByMessage. updateByMessage collects user ids,
 * reloads the cached user rows for the company through CompanyDBCacheManager, and then passes the
 * same ids to UserProfileIncIndex, in that order.
 */
package com.calvatro.search.whale.index.user.consumer;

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
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.manager.UpdateConsumer;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.model.user.OUserDTO;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.data.user.service.impl.BaseUserProfileServiceImpl;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
import com.calvatro.search.whale.index.user.realtime.UserProfileIncIndex;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseUserProfileUpdateConsumer extends UpdateConsumer {
    private static Logger log = LoggerFactory.getLogger(BaseUserProfileUpdateConsumer.class);

    public static final String INDEX_CONSUMER_SUFFIX = "index";

    @Autowired
    UserProfileIncIndex userProfileIncIndex;

    @Autowired
    SearchUpdateMessageService searchUpdateMessageService;

    public void startConsumerReload(String topic) {
        String consumerId = genConsumerIdWithSuffix(INDEX_CONSUMER_SUFFIX);
        startConsumerReload(topic, consumerId);
    }

    public void startConsumerReload(String topic, String consumerId) {
        startConsumerReload(topic, consumerId, null);
    }

    public void startConsumerReload(String topic, final String consumerId, String nameSpace) {
        try {
            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
            config.setThreadPoolSize(10);
            Destination destination = null;
            // A null or blank namespace falls back to a topic-only destination.
            if(StringUtils.isNotBlank(nameSpace)){
                destination = Destination.topic(nameSpace,topic);
            }else {
                destination = Destination.topic(topic);
            }
            Consumer consumer = consumerFactory.createLocalConsumer(destination, consumerId, config);
            consumer.setListener(new MessageListener() {
                @Override
                public void onMessage(Message msg) throws BackoutMessageException {
                    log.info(" receive from mq == " + msg.getProperties() + ":" + msg.getContent());
                    OUserDTO oUserDTO = null;
                    try {
                        // Bean conversion is tried first, and any exception is swallowed so the
                        // fallback below can read the content as a string and parse it with Gson.
                        oUserDTO = msg.transferContentToBean(OUserDTO.class);
                    } catch (Exception e) {
                    }
                    if (oUserDTO == null) {
                        // Exceptions thrown by this fallback are not caught inside onMessage.
                        String msgStr = msg.transferContentToBean(String.class);
                        oUserDTO = GsonUtil.getGson().fromJson(msgStr, OUserDTO.class);
                    }
                    if (oUserDTO != null) {
                        // 记录更新消息
                        try {
                            // Recording and updating sit in separate try blocks, so a failure to
                            // store the message does not stop the reindex, and neither failure is
                            // rethrown.
                            SearchUpdateMessage sum  = new SearchUpdateMessage(msg.getContent(), "user", "base_user", oUserDTO.getCompanyId());
                            searchUpdateMessageService.store(sum);
                        } catch (Exception e) {
                            log.error("save searchUpdateMessage failed: {}", e);
                        }
                        try {
                            updateByMessage(oUserDTO);
                        } catch (Exception e) {
                            log.error("UserProfileUpdateConsumer start consumer failed: {}", e);
                        }

                    }
                }
            });
            // Any failure while creating or starting the consumer is logged, and the method
            // returns normally without an exception.
            consumer.start();
        } catch (Exception e) {
            log.error("UserProfileUpdateConsumer start consumer failed: {}", e);
        }
    }

    protected void  updateByMessage(OUserDTO oUserDTO) throws Exception {
        // Read on every message, with a default of true, and passed through to process as
        // isSendIndexRequest.
        boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index",true);
        List<Long> userIdList = new ArrayList<>();
        Long userId = oUserDTO.getUserId();
        // getId is used only when getUserId is null.
        if(userId == null){
            userId = oUserDTO.getId();
        }
        List<Long> userIds = oUserDTO.getUserIds();
        Long companyId = oUserDTO.getCompanyId();
        // Ids are collected only when a company id is present. With no company id the list stays
        // empty, and nothing is reloaded or indexed. Duplicates are kept: userId 7 with userIds
        // [7, 8] and company 3 gives [7, 7, 8].
        if (null != userId && null != companyId) {
            userIdList.add(userId);
        }
        if (CollectionUtils.isNotEmpty(userIds) && null != companyId) {
            userIdList.addAll(userIds);
        }
        if (CollectionUtils.isNotEmpty(userIdList)) {
            log.info("UserIndex update userIds: {}", userIdList);
            // 刷新用户缓存表
            CompanyDBCacheManager.instance.reload(BaseUserProfileServiceImpl.class.getCanonicalName(), userIdList, companyId);
            String indexAlias = UserProfileIndexConstants.index_alias;
            String indexType = "user";
            // 发送索引
            userProfileIncIndex.process(userIdList, isSendIndexRequest, indexAlias, indexType, companyId);
        }
    }

}
