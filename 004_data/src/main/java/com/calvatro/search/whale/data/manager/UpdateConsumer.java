/*
 * Listens on a message topic and turns each update message into a stored record and a cache
 * reload. startConsumerReload builds a consumer with a 10-thread pool and registers a listener.
 * For each message the listener parses it, drops it when ids, type or company are missing, stores
 * it through SearchUpdateMessageService, then calls updateByIds. A failure in storing does not
 * block the update, and a failed update is only logged, so the listener returns normally.
 * Subclasses override updateByIds to add their own index work after calling the base one.
 */
package com.calvatro.search.whale.data.manager;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.common.util.NetUtil;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.index.api.common.UpdateType;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the update consumers. Each message on the topic, {"ids":[..],"updateType":"..",
 * "companyId":..}, is stored and handed to updateByIds; a subclass adds its index update after
 * the base's.
 */
public abstract class UpdateConsumer {

    private static Logger log = LoggerFactory.getLogger(UpdateConsumer.class);

    @Autowired
    SearchUpdateMessageService searchUpdateMessageService;

    public void startConsumerReload(String topic) {
        // The default id includes the local IP, so every host running this consumer gets each
        // message.
        startConsumerReload(topic, genConsumerIdWithSuffix("search"));
    }

    public void startConsumerReload(String topic, String consumerId) {
        try {
            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
            // Ten threads handle messages concurrently, so updateByIds may run in parallel for
            // different messages.
            config.setThreadPoolSize(10);
            Consumer consumer = consumerFactory.createLocalConsumer(Destination.topic(topic), consumerId, config);
            consumer.setListener(new MessageListener() {
                @Override
                public void onMessage(Message msg) throws BackoutMessageException {
                    UpdateMessage message = null;
                    try {
                        // The content is first mapped straight to the bean; if that fails, the
                        // error is swallowed and the content is read as a string and parsed with
                        // Gson. Exceptions from that fallback are not caught in this listener.
                        message = msg.transferContentToBean(UpdateMessage.class);
                    } catch (Exception e) {
                    }
                    if (message == null) {
                        String msgStr = msg.transferContentToBean(String.class);
                        message = GsonUtil.getGson().fromJson(msgStr, UpdateMessage.class);
                    }
                    // A message without ids, type or company is dropped.
                    if (message == null || CollectionUtils.isEmpty(message.getIds()) || message.getUpdateType() == null
                            || message.getCompanyId() == null) {
                        log.warn("drop update message on {}: {}", topic, msg.getContent());
                        return;
                    }
                    try {
                        // The raw content, the topic, the type's enum name and the company are
                        // saved before the update is attempted.
                        SearchUpdateMessage sum = new SearchUpdateMessage(msg.getContent(), topic, message.getUpdateType().name(), message.getCompanyId());
                        searchUpdateMessageService.store(sum);
                    } catch (Exception e) {
                        // Storing is best effort: its failure is logged and the update still runs.
                        log.error("save searchUpdateMessage failed: {}", e.getMessage());
                    }
                    try {
                        // An update failure is logged and the message still returns without a
                        // BackoutMessageException.
                        updateByIds(message.getIds(), message.getUpdateType(), message.getCompanyId());
                    } catch (Exception e) {
                        log.error("update by message {} failed", msg.getContent(), e);
                    }
                }
            });
            consumer.start();
        } catch (Exception e) {
            // If creating or starting the consumer fails, it is only logged; the caller is not
            // told, and the topic stays unconsumed.
            log.error("start consumer of {} failed", topic, e);
        }
    }

    public String genConsumerIdWithSuffix(String suffix) {
        return genConsumerIdWithSuffix(suffix, true);
    }

    /**
     * With the local IP the id is this host's own, so every host gets each message; without it
     * the hosts share the id and each message goes to one of them. At most 28 characters.
     */
    public String genConsumerIdWithSuffix(String suffix, boolean withLocalIP) {
        if (StringUtils.isBlank(suffix)) {
            suffix = "search";
        }
        // For example, a 15-character dotted IP with suffix "search" gives 1 + 15 + 1 + 6 = 23
        // characters, with the dots turned into dashes; without the IP it is "c-search".
        String consumerId = withLocalIP ? "c" + NetUtil.getLocalIP().replaceAll("\\.", "-") + "-" + suffix : "c-" + suffix;
        if (consumerId.length() > 28) {
            // The id is cut from the end, so a long suffix loses its tail, and two suffixes that
            // share their first characters can end with the same id.
            consumerId = consumerId.substring(0, 28);
        }
        return consumerId;
    }

    /**
     * Changed merchant products are reloaded into the caches that reload by ids.
     */
    protected void updateByIds(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {
        log.info("update {} {} of company {}", updateType, ids, companyId);
        // Only merchant_product_id messages reload caches, and only once Spring has created
        // CompanyDBCacheManager; before that its instance is null and the reload is skipped.
        if (updateType == UpdateType.merchant_product_id && CompanyDBCacheManager.instance != null) {
            CompanyDBCacheManager.instance.reload(ids, companyId);
        }
    }

    /**
     * Bean for the message JSON; updateType is given by its enum name, such as
     * "merchant_product_id".
     */
    public static class UpdateMessage {

        private List<Long> ids;
        private UpdateType updateType;
        private Long companyId;

        public List<Long> getIds() {
            return ids;
        }

        public void setIds(List<Long> ids) {
            this.ids = ids;
        }

        public UpdateType getUpdateType() {
            return updateType;
        }

        public void setUpdateType(UpdateType updateType) {
            this.updateType = updateType;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }
    }
}
