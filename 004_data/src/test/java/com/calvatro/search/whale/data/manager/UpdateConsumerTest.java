/*
 * End-to-end test of UpdateConsumer. It starts a consumer on a test topic and publishes a JSON
 * update through the MQ Producer, then waits until updateByIds receives the parsed ids, update
 * type and company. A subclass records those arguments after running the real updateByIds and
 * releases a latch. The test then checks that the raw message was stored in search_update_message,
 * with the topic as type and the update type as sub_type.
 */
package com.calvatro.search.whale.data.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.whale.data.DataTestConfig;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.index.api.common.UpdateType;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = DataTestConfig.class)
class UpdateConsumerTest {

    static final Long COMPANY = 9602L;
    static final String TOPIC = "data-test-update";

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    SearchUpdateMessageService searchUpdateMessageService;

    @Test
    void publishedMessageIsStoredAndHandedToUpdateByIds() throws Exception {
        // Clearing earlier rows leaves one row to find; queryForObject throws when it matches more
        // than one.
        jdbc.update("DELETE FROM search_update_message WHERE company_id = ?", COMPANY);
        RecordingConsumer consumer = new RecordingConsumer();
        // Set by hand because the consumer is created with new rather than by Spring.
        consumer.searchUpdateMessageService = searchUpdateMessageService;
        consumer.startConsumerReload(TOPIC, consumer.genConsumerIdWithSuffix("data-test", false));

        // The ids are 11 and 12, and updateType carries the enum constant's name
        // merchant_product_id.
        String content = "{\"ids\":[11,12],\"updateType\":\"merchant_product_id\",\"companyId\":" + COMPANY + "}";
        Producer.getInstance().send(Destination.topic(TOPIC), content);

        // await waits up to 20 seconds and returns false on timeout, which fails the test instead
        // of hanging it.
        assertTrue(consumer.called.await(20, TimeUnit.SECONDS), "updateByIds called");
        assertEquals(Arrays.asList(11L, 12L), consumer.ids);
        assertEquals(UpdateType.merchant_product_id, consumer.type);
        assertEquals(COMPANY, consumer.companyId);
        assertEquals(content, jdbc.queryForObject("SELECT content FROM search_update_message WHERE company_id = ? AND type = ? AND sub_type = ?",
                String.class, COMPANY, TOPIC, "merchant_product_id"));
    }

    static class RecordingConsumer extends UpdateConsumer {
        final CountDownLatch called = new CountDownLatch(1);
        volatile List<Long> ids;
        volatile UpdateType type;
        volatile Long companyId;

        @Override
        protected void updateByIds(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {
            // Calling super first means the arguments are recorded only after the real handling
            // has returned without throwing.
            super.updateByIds(ids, updateType, companyId);
            // Only calls for the test company count, since other messages on the topic may reach
            // this consumer.
            if (COMPANY.equals(companyId)) {
                this.ids = ids;
                this.type = updateType;
                this.companyId = companyId;
                // The fields are written before countDown, so the test thread reads them after
                // await returns.
                called.countDown();
            }
        }
    }
}
