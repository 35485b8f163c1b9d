/*
 * Sends one search history record as a JSON string to the message queue topic named by the
 * search.history.topic key. The properties file is loaded once in the static block, before the
 * first send reads the key.
 */
package com.calvatro.search.whale.index.api.common;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.index.api.model.req.HistoryWriteRequest;

/**
 * 搜索历史发送：一条搜索历史以 JSON 发到消息队列，topic 为配置项 search.history.topic（search_history.properties）
 */
public class SearchHistorySender {

    private static final String CONFIG_FILE = "search_history.properties";
    private static final String TOPIC_KEY = "search.history.topic";

    static {
        // Runs at class load, so the topic key is present before sendHistory can be called.
        ConfigUtil.loadPropertiesFile(CONFIG_FILE);
    }

    public static void sendHistory(HistoryWriteRequest request) {
        // The topic is looked up on every send, and the request is serialized whole with fastjson.
        Producer.getInstance().send(Destination.topic(ConfigUtil.get(TOPIC_KEY)), JSON.toJSONString(request));
    }
}
