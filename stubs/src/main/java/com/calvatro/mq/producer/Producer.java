package com.calvatro.mq.producer;

import com.calvatro.mq.common.MqConnection;
import com.calvatro.mq.common.message.Destination;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the message-queue client's sending side, over RabbitMQ: publishes a JSON text, persistent,
 * to the topic's durable fanout exchange (every consumer queue bound to the topic gets it).
 */
public class Producer {

    private static final Producer INSTANCE = new Producer();

    private Channel channel;

    public static Producer getInstance() {
        return INSTANCE;
    }

    public synchronized void send(Destination destination, String json) {
        try {
            if (channel == null || !channel.isOpen()) {
                channel = MqConnection.get().createChannel();
            }
            channel.exchangeDeclare(destination.getTopic(), BuiltinExchangeType.FANOUT, true);
            AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder()
                    .contentType("application/json").contentEncoding("UTF-8").deliveryMode(2).build();
            channel.basicPublish(destination.getTopic(), "", properties, json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot send to " + destination, e);
        }
    }
}
