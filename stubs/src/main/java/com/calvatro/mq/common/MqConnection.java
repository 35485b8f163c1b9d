package com.calvatro.mq.common;

import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

/**
 * Stand-in for the message-queue client's connection set-up: one shared RabbitMQ connection for the
 * com.calvatro.mq stand-in, to localhost:5672 guest/guest unless the system properties mq.host, mq.port,
 * mq.username, mq.password, mq.virtualHost say otherwise. Its threads are daemons.
 */
public final class MqConnection {

    private static Connection connection;

    private MqConnection() {
    }

    public static synchronized Connection get() throws Exception {
        if (connection == null || !connection.isOpen()) {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost(System.getProperty("mq.host", "localhost"));
            factory.setPort(Integer.getInteger("mq.port", 5672));
            factory.setUsername(System.getProperty("mq.username", "guest"));
            factory.setPassword(System.getProperty("mq.password", "guest"));
            factory.setVirtualHost(System.getProperty("mq.virtualHost", "/"));
            factory.setThreadFactory(r -> {
                Thread t = new Thread(r, "mq-" + r.hashCode());
                t.setDaemon(true);
                return t;
            });
            connection = factory.newConnection("calvatro-mq");
        }
        return connection;
    }
}
