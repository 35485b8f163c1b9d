/*
 * Integration test that reads back the record LogSearchHistoryService.logSearchHistory publishes.
 * Before any test, it connects to a RabbitMQ broker with default ConnectionFactory settings,
 * declares a durable fanout exchange named search_history, and binds a fresh queue to it, so every
 * later message published to that exchange is copied into the queue. Each test logs one or more
 * searches and then consumes records from the queue, checking the keyword trimming, which ids are
 * kept and the SEARCH, STORE or POINT type. The connection is closed once all tests are done.
 */
package com.calvatro.search.whale.api.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.SearchRequest;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * A logged search lands on the history topic (search_history.properties in 006): read back from a queue of
 * the local RabbitMQ bound to the topic's exchange before anything is sent.
 */
class LogSearchHistoryServiceTest {

    private static final String TOPIC = "search_history";

    private static Connection connection;
    private static Channel channel;
    private static String queue;

    @BeforeAll
    static void bindQueue() throws Exception {
        connection = new ConnectionFactory().newConnection();
        channel = connection.createChannel();
        // Declaring is idempotent when the settings match an existing exchange, so this also works
        // if the exchange already exists.
        channel.exchangeDeclare(TOPIC, BuiltinExchangeType.FANOUT, true);
        // queueDeclare with no arguments makes a server-named, exclusive, auto-delete queue, so
        // each run gets its own queue and it goes away with the connection.
        queue = channel.queueDeclare().getQueue();
        // A fanout exchange ignores the routing key and copies every message to each bound queue.
        channel.queueBind(queue, TOPIC, "");
    }

    @AfterAll
    static void close() throws Exception {
        connection.close();
    }

    /**
     * Company 30, channel 110001 and guid g1 are set here; user, store and merchant ids are left
     * for each test to add.
     */
    private static SearchRequest request(String keyword) {
        SearchRequest request = new SearchRequest();
        request.setCompanyId(30L);
        request.setChannelCode("110001");
        request.setKeyword(keyword);
        request.setGuid("g1");
        return request;
    }

    private static SearchResponse hits(long totalHit) {
        SearchResponse response = new SearchResponse();
        response.setTotalHit(totalHit);
        return response;
    }

    private static JSONObject next() throws Exception {
        // Polls up to 50 times with 100 ms pauses, about 5 seconds, because basicGet returns null
        // while the record is not yet on the queue.
        for (int i = 0; i < 50; i++) {
            // autoAck true removes the message as it is read, so each call consumes one record and
            // the next call sees the following one.
            GetResponse message = channel.basicGet(queue, true);
            if (message != null) {
                return JSON.parseObject(new String(message.getBody(), StandardCharsets.UTF_8));
            }
            Thread.sleep(100);
        }
        // fail throws, so nothing is returned; its generic return type lets it stand in a return
        // statement.
        return fail("no history record on the queue");
    }

    @Test
    void aSearchIsLoggedToTheQueue() throws Exception {
        SearchRequest request = request("  milk powder ");
        request.setUserId("u1");
        LogSearchHistoryService.logSearchHistory(request, hits(42));

        JSONObject record = next();
        assertEquals(30L, record.getLongValue("companyId"));
        assertEquals("110001", record.getString("channelCode"));
        // The keyword '  milk powder ' is stored trimmed.
        assertEquals("milk powder", record.getString("keyword"));
        assertEquals("u1", record.getString("userId"));
        // With a user id present the guid is left out of the record; in the store case below there
        // is no user id and g1 is kept.
        assertNull(record.getString("guid"));
        assertNull(record.get("storeId"));
        assertEquals("SEARCH", record.getString("type"));
        // resultCount comes from the response's totalHit, 42 here.
        assertEquals(42, record.getIntValue("resultCount"));
        // A single search is recorded with frequency 1.
        assertEquals(1, record.getIntValue("frequency"));
    }

    @Test
    void blankKeywordsSendNothingAndStoreAndPointSearchesAreTyped() throws Exception {
        // These three calls are expected to publish nothing: a blank keyword, a keyword made only
        // of asterisks, and a request whose passValidation is false.
        LogSearchHistoryService.logSearchHistory(request(" "), hits(1));
        LogSearchHistoryService.logSearchHistory(request("*****"), hits(1));
        SearchRequest unvalidated = request("milk");
        unvalidated.setPassValidation(false);
        LogSearchHistoryService.logSearchHistory(unvalidated, hits(1));

        // a store id wins over a merchant id; the next record on the queue is this one, so none came before
        SearchRequest store = request("milk");
        store.addMerchantId(7L);
        store.addStoreId(1001L);
        // Of the two store ids only the first, 1001, is expected in the record.
        store.addStoreId(1002L);
        LogSearchHistoryService.logSearchHistory(store, hits(3));
        JSONObject record = next();
        assertEquals("STORE", record.getString("type"));
        assertEquals(1001L, record.getLongValue("storeId"));
        assertEquals("g1", record.getString("guid"));
        // No user id was set, so userId is absent while guid g1 is kept.
        assertNull(record.getString("userId"));

        // a points search on a merchant: typed POINT, the merchant id kept as store
        SearchRequest point = request("milk");
        point.addMerchantId(7L);
        point.setIs_point_mp(1);
        LogSearchHistoryService.logSearchHistory(point, hits(3));
        record = next();
        assertEquals("POINT", record.getString("type"));
        assertEquals(7L, record.getLongValue("storeId"));
    }
}
