/*
 * Checks when RequestManage hands its buffered requests to the mapper: when the buffer reaches the
 * batch size, on the interval that init starts, and on saveRequestFlush. The mapper is replaced
 * with a lambda that records each batch, and save is overridden to do nothing. As a result, writes
 * holds only what reaches the mapper.
 */
package com.calvatro.search.backend.request;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatro.search.backend.model.RequestContext;
import com.calvatro.search.backend.request.dao.RequestManage;
import com.calvatro.search.backend.request.mapper.SearchRequestMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * When the buffered requests are written: at the batch size, on each interval, on a flush.
 */
class RequestManageTest {

    /**
     * A thread-safe list, since in the interval test batches may arrive off the test thread while
     * the loop reads it.
     */
    final List<List<Object>> writes = new CopyOnWriteArrayList<>();

    RequestManage manage(int batchSize, long interval) {
        RequestManage manage = new RequestManage() {
            @Override
            protected void save(List<Object> datas) {
            }
        };
        manage.setSaveBatchSize(batchSize);
        manage.setElapsedMilliSeconds(interval);
        // Each batch is copied, so later changes to the passed list do not alter the record.
        ReflectionTestUtils.setField(manage, "searchRequestMapper", (SearchRequestMapper) datas -> writes.add(new ArrayList<>(datas)));
        return manage;
    }

    static RequestContext request(String keyword) {
        RequestContext request = new RequestContext();
        request.setKeyword(keyword);
        return request;
    }

    @Test
    void writesWhenTheBatchIsFullAndLeavesOutSql() {
        RequestManage manage = manage(3, 60_000);
        manage.saveRequest(request("a"));
        manage.saveRequest(request("b"));
        // The SQL keyword is dropped, so the buffer still holds two requests and c fills it to
        // three.
        manage.saveRequest(request("b' or '1'='1"));
        assertEquals(0, writes.size());
        manage.saveRequest(request("c"));
        assertEquals(1, writes.size());
        assertEquals(3, writes.get(0).size());
        manage.saveRequest(request("d"));
        // Flush writes the lone d; the second flush, with an empty buffer, writes nothing.
        manage.saveRequestFlush();
        assertEquals(2, writes.size());
        assertEquals("d", ((RequestContext) writes.get(1).get(0)).getKeyword());
        manage.saveRequestFlush();
        assertEquals(2, writes.size());
    }

    @Test
    void writesWhatIsBufferedEachInterval() throws Exception {
        // A batch of 100 never fills, so only the 200 ms interval can write; the loop waits up to
        // 30 × 100 ms.
        RequestManage manage = manage(100, 200);
        manage.init();
        manage.saveRequest(request("a"));
        assertEquals(0, writes.size());
        for (int i = 0; i < 30 && writes.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, writes.size());
        assertEquals(1, writes.get(0).size());
    }
}
