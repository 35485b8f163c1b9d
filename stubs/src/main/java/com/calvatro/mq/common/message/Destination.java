package com.calvatro.mq.common.message;

/**
 * Stand-in for the message-queue client's destination. A topic is a durable fanout exchange of that name in
 * RabbitMQ. A consumer id subscribes per topic: its queue is named topic.consumerId. A name space gives a
 * separate consumption of the same topic: the queue is named nameSpace.topic.consumerId. Sending ignores the
 * name space.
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

    public String getTopic() {
        return topic;
    }

    /** The RabbitMQ queue a consumer with this id reads from. */
    public String queueName(String consumerId) {
        String queue = topic + "." + consumerId;
        return nameSpace == null || nameSpace.isEmpty() ? queue : nameSpace + "." + queue;
    }

    @Override
    public String toString() {
        return nameSpace == null ? topic : nameSpace + ":" + topic;
    }
}
