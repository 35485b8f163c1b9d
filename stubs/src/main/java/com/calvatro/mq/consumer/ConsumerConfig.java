package com.calvatro.mq.consumer;

import com.calvatro.mq.common.consumer.ConsumerType;

/**
 * Stand-in for the message-queue client's consumer settings: the acknowledge mode and how many messages
 * are handled at once.
 */
public class ConsumerConfig {

    private ConsumerType consumerType = ConsumerType.CLIENT_ACKNOWLEDGE;
    private int threadPoolSize = 1;

    public void setConsumerType(ConsumerType consumerType) {
        this.consumerType = consumerType;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}
