package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Destination;

/**
 * Stand-in for the message-queue client's consumer factory.
 */
public interface ConsumerFactory {

    /** A consumer of the topic whose durable RabbitMQ queue is named by the consumer id. */
    Consumer createLocalConsumer(Destination destination, String consumerId, ConsumerConfig config);
}
