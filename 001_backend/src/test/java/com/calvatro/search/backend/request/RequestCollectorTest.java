/*
 * Starts the request collector in the test process the way its service's main does. It then
 * publishes raw JSON messages to a test topic and polls the request log table for the rows they
 * produce. System properties send the collector to the test topic and consumer group, and after
 * all tests the group's queue and the topic's exchange are deleted.
 */
package com.calvatro.search.backend.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.mq.common.MqConnection;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.backend.api.util.ESService;
import com.calvatro.search.backend.request.collector.RequestCollector;
import com.calvatro.search.backend.request.collector.service.RequestCollectorService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The collector as RequestCollectorService.main starts it from applicationContext-beans.xml: search-request
 * messages published to its topic become rows of the request log; the day's index is in Elasticsearch.
 * The test publishes to a topic of its own and consumes through a queue of its own.
 */
class RequestCollectorTest {

    static final String TOPIC = "search_request_test";
    static final String GROUP = "search_request_collector_test";

    static ClassPathXmlApplicationContext context;

    @BeforeAll
    static void start() {
        // Set before the context is created, so the collector beans are built with the test topic,
        // the test group and a 500 ms interval.
        System.setProperty("collector.topic", TOPIC);
        System.setProperty("collector.consumerGroup", GROUP);
        System.setProperty("collector.elapsedMilliSeconds", "500");
        context = new ClassPathXmlApplicationContext("applicationContext-beans.xml");
        RequestCollectorService service = new RequestCollectorService();
        service.regist((RequestCollector) context.getBean("omqToDbCollector"));
        service.start();
    }

    @AfterAll
    static void removeQueue() throws Exception {
        // The queue name is derived by Destination from "search", the topic and the group, so it
        // matches the queue the collector consumed from.
        MqConnection.get().createChannel().queueDelete(Destination.topic("search", TOPIC).queueName(GROUP));
        MqConnection.get().createChannel().exchangeDelete(TOPIC);
    }

    @Test
    void publishedRequestsBecomeRowsAndSqlKeywordsAreDropped() throws Exception {
        // A user id unique to this run, so rows left by earlier runs never match the query.
        String user = "t" + System.currentTimeMillis();
        Destination topic = Destination.topic(TOPIC);
        // This keyword carries SQL, so the message must leave no row; the final assertion of
        // exactly one row checks that.
        Producer.getInstance().send(topic, "{\"userId\":\"" + user + "\",\"keyword\":\"x; drop table t\"}");
        Producer.getInstance().send(topic, "{\"userId\":\"" + user + "\",\"companyId\":7,\"keyword\":\"跑鞋\",\"categoryIds\":\"3,5\","
                + "\"brandIds\":\"9\",\"requestTime\":\"2026-01-02 03:04:05\",\"costTime\":12,\"hitCount\":40,\"IP\":\"10.1.1.1\",\"pageNum\":2}");
        JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        String sql = "SELECT company_id, keyword, category_ids, brand_ids, request_time, cost_time, hit_count, ip, page_num, page_count"
                + " FROM backend_search_request_log WHERE user_id = ?";
        // Polls up to 100 times at 100 ms, about ten seconds, until the first row appears.
        List<Map<String, Object>> rows = List.of();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(100);
            rows = jdbc.queryForList(sql, user);
        }
        // Waits 1.5 s more, three times the 500 ms interval, so a row from the dropped message
        // would have time to arrive before the final read.
        Thread.sleep(1500);
        rows = jdbc.queryForList(sql, user);
        // page_count is not in the message, yet the row holds 20; request_time reads back as a
        // timestamp ending in .0.
        assertEquals("[{company_id=7, keyword=跑鞋, category_ids=3,5, brand_ids=9, request_time=2026-01-02 03:04:05.0, cost_time=12,"
                + " hit_count=40, ip=10.1.1.1, page_num=2, page_count=20}]", rows.toString());
        // The index for today must exist, named search_request_ followed by the date as
        // yyyy-MM-dd.
        assertTrue(ESService.indexExists("search_request_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }
}
