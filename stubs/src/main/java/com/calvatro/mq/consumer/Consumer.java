package com.calvatro.mq.consumer;

import com.calvatro.mq.common.MqConnection;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the message-queue client's consumer, over RabbitMQ: the topic is a durable fanout exchange,
 * the consumer id a durable queue bound to it, read by threadPoolSize channels. A message is acknowledged
 * when the listener returns; NeedResendException puts it back on the queue; BackoutMessageException (or
 * any other exception) rejects it without requeueing, and it is logged.
 */
public class Consumer {

    private static final Logger log = LoggerFactory.getLogger(Consumer.class);

    private final Destination destination;
    private final String consumerId;
    private final ConsumerConfig config;
    private MessageListener listener;

    public Consumer(Destination destination, String consumerId, ConsumerConfig config) {
        this.destination = destination;
        this.consumerId = consumerId;
        this.config = config;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public void start() {
        String queue = destination.queueName(consumerId);
        try {
            for (int i = 0; i < Math.max(1, config.getThreadPoolSize()); i++) {
                Channel channel = MqConnection.get().createChannel();
                channel.exchangeDeclare(destination.getTopic(), BuiltinExchangeType.FANOUT, true);
                channel.queueDeclare(queue, true, false, false, null);
                channel.queueBind(queue, destination.getTopic(), "");
                channel.basicQos(1);
                channel.basicConsume(queue, false, new Delivery(channel));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot start consumer " + queue + " on " + destination, e);
        }
        log.info("consumer {} started on topic {}", queue, destination);
    }

    private class Delivery extends DefaultConsumer {

        Delivery(Channel channel) {
            super(channel);
        }

        @Override
        public void handleDelivery(String tag, Envelope envelope, AMQP.BasicProperties properties, byte[] body)
                throws IOException {
            Map<String, Object> headers = new HashMap<>();
            if (properties.getHeaders() != null) {
                properties.getHeaders().forEach((k, v) -> headers.put(k, v == null ? null : v.toString()));
            }
            Message msg = new Message(new String(body, StandardCharsets.UTF_8), headers);
            try {
                listener.onMessage(msg);
                getChannel().basicAck(envelope.getDeliveryTag(), false);
            } catch (NeedResendException e) {
                log.warn("message on {} goes back to the queue: {}", destination, e.getMessage());
                getChannel().basicNack(envelope.getDeliveryTag(), false, true);
            } catch (Exception e) {
                log.error("message on {} rejected: {}", destination, msg.getContent(), e);
                getChannel().basicReject(envelope.getDeliveryTag(), false);
            }
        }
    }
}
