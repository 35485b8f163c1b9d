package com.calvatro.mq.common.message;

/**
 * Stand-in for the message-queue client's destination. A topic is a durable fanout exchange of that name in
 * RabbitMQ. A name space gives a separate consumption of the same topic: a consumer's queue is named
 * nameSpace.consumerId instead of consumerId. Sending ignores the name space.
 */
public class Destination {

    private final String nameSpace;
    private final String topic;

    private Destination(String nameSpace, String topic) {
        this.nameSpace = nameSpace;
        this.topic = topic;
    }

    public static Destination topic(String topic) {
        return new Destination(null, topic);
    }

    public static Destination topic(String nameSpace, String topic) {
        return new Destination(nameSpace, topic);
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getTopic() {
        return topic;
    }

    /** The RabbitMQ queue a consumer with this id reads from. */
    public String queueName(String consumerId) {
        return nameSpace == null || nameSpace.isEmpty() ? consumerId : nameSpace + "." + consumerId;
    }

    @Override
    public String toString() {
        return nameSpace == null ? topic : nameSpace + ":" + topic;
    }
}
