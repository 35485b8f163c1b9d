/*
 * Collects search request logs from a message-queue topic and hands each one to a RequestManage
 * for storage. start initializes the manager, subscribes a local consumer to omqNameSpace and
 * omqTopic under consumerGroupName, and installs a listener that turns every message into an
 * instance of the class named by consumerBeanType before calling saveRequest. Once the consumer
 * has started, a background thread calls saveRequestFlush every ten seconds. The setters must be
 * called before start, since the consumer and listener read those fields.
 */
package com.calvatro.search.backend.request.collector;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.backend.request.dao.RequestManage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OmqCollector implements RequestCollector {

    /**
     * Shared by the listener thread and the flush thread; it must be set before start, which first
     * calls init on it.
     */
    private RequestManage searchRequestManage;
    private String consumerGroupName;
    /**
     * Fully qualified class name resolved with Class.forName on every message, not once at start.
     */
    private String consumerBeanType;
    private String omqTopic;
    private String omqNameSpace;
    private String omqFilterType;
    private static Logger log = LoggerFactory.getLogger(OmqCollector.class);

    public RequestManage getSearchRequestManage() {
        return searchRequestManage;
    }

    public void setSearchRequestManage(RequestManage searchRequestManage) {
        this.searchRequestManage = searchRequestManage;
    }

    public void setConsumerGroupName(String consumerGroupName) {
        this.consumerGroupName = consumerGroupName;
    }

    public void setConsumerBeanType(String consumerBeanType) {
        this.consumerBeanType = consumerBeanType;
    }

    public void setOmqTopic(String omqTopic) {
        this.omqTopic = omqTopic;
    }

    public void setOmqNameSpace(String omqNameSpace) {
        this.omqNameSpace = omqNameSpace;
    }

    public void setOmqFilterType(String omqFilterType) {
        this.omqFilterType = omqFilterType;
    }

    /**
     * Any failure here is logged and rethrown, so start does not return normally unless the consumer
     * is running.
     */
    @Override
    public void start() {
        try {
            // Initialized before the consumer exists, so no message reaches saveRequest on an
            // uninitialized manager.
            searchRequestManage.init();

            ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
            ConsumerConfig config = new ConsumerConfig();
            config.setConsumerType(ConsumerType.AUTO_ACKNOWLEDGE);

            Consumer consumer = consumerFactory.createLocalConsumer(Destination.topic(omqNameSpace, omqTopic),
                    consumerGroupName, config);
            consumer.setListener(new MessageListener() {
                // Any exception during conversion or saving, including an unknown class name, is
                // logged and swallowed, so the declared backout and resend exceptions are never
                // thrown from here.
                public void onMessage(Message msg) throws BackoutMessageException, NeedResendException {
                    try {
                        searchRequestManage.saveRequest(
                                msg.transferContentToBean(Class.forName(consumerBeanType)));
                    } catch (Exception e) {
                        log.error("search request OmqCollector receive error", e);
                    }
                }
            });

            consumer.start();

            // Started only after consumer.start returns; if any earlier step throws, no flush
            // thread is created. Calling start again would add a second consumer and a second
            // flush thread.
            this.saveRequestFlushJob();

        } catch (Exception e) {
            log.error("start comsumer failed", e);
            throw new IllegalStateException("start comsumer failed", e);
        }
    }

    /**
     * Flushes buffered requests every 10 seconds in a background thread.
     */
    private void saveRequestFlushJob() {
        Thread t = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Sleeping before flushing means the first flush runs ten seconds after
                        // start; an interrupt is logged and the endless loop carries on.
                        Thread.sleep(10000);
                        searchRequestManage.saveRequestFlush();
                    } catch (InterruptedException e) {
                        log.error("saveRequestCirculation error", e);
                    }
                }
            }
        };
        t.start();

    }

}
