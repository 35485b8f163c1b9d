package com.calvatro.mq.common.consumer;

/**
 * Stand-in for the message-queue client's acknowledge modes. With RabbitMQ both acknowledge a message when
 * the listener's onMessage returns.
 */
public enum ConsumerType {
    AUTO_ACKNOWLEDGE, CLIENT_ACKNOWLEDGE
}
