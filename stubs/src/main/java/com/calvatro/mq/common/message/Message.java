package com.calvatro.mq.common.message;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Stand-in for the message-queue client's message: the RabbitMQ body as text (the content) and the
 * message's headers (the properties).
 */
public class Message {

    private final String content;
    private final Map<String, Object> properties;

    public Message(String content, Map<String, Object> properties) {
        this.content = content;
        this.properties = properties;
    }

    public String getContent() {
        return content;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /** Reads the JSON content into the class; String gives the content as it is. */
    @SuppressWarnings("unchecked")
    public <T> T transferContentToBean(Class<T> clazz) {
        if (clazz == String.class) {
            return (T) content;
        }
        return JSON.parseObject(content, clazz);
    }
}
