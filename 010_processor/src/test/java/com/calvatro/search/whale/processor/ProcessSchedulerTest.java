/*
 * Drives the scheduler through real worker threads. The first test pairs a processor that always
 * throws with a recorder, switches company mid-stream, and checks batch sizes, stamps, per-batch
 * processor order and that close waits. The second overfills the queue with single-record batches.
 * Results are sorted before comparison because batches finish in any order across workers.
 */
package com.calvatro.search.whale.processor;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProcessSchedulerTest {

    /** Records each batch it sees (after the processors before it ran) and the order of calls. */
    static class Recorder implements Processor {
        final String name;
        final List<String> calls;
        /**
         * Synchronized because several worker threads add to it at once.
         */
        final List<ProcessorContext> batches = Collections.synchronizedList(new ArrayList<>());

        Recorder(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void process(ProcessorContext context) throws Exception {
            // The pause keeps batches in flight when close is called, so a close that did not wait
            // would leave the asserted counts short.
            Thread.sleep(5);
            // The identity hash names the context object, linking the failing and last entries of
            // one batch.
            calls.add(name + ":" + System.identityHashCode(context));
            batches.add(context);
        }
    }

    private static List<DataRecord> records(int from, int to) {
        List<DataRecord> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(new DataRecord<>(i));
        }
        return list;
    }

    @Test
    void batchesRunEveryProcessorInOrderPerCompanyAndCloseWaitsForAll() throws Exception {
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        Processor failing = new Processor() {
            @Override
            public String getName() {
                return "failing";
            }

            @Override
            public void process(ProcessorContext context) {
                calls.add("failing:" + System.identityHashCode(context));
                throw new IllegalStateException("boom");
            }
        };
        Recorder last = new Recorder("last", calls);
        ProcessScheduler scheduler = new ProcessScheduler(Arrays.asList(failing, last), 3);
        scheduler.setIndexName("idx_1");
        scheduler.setIndexType("_doc");
        scheduler.setRankVersion("v1");

        scheduler.setCompanyId(1L);
        scheduler.put(records(0, 4));          // 1 full batch of 3, 1 left over
        scheduler.setCompanyId(2L);            // company switch without close: must not mix
        // The changed company flushes record 3 as its own batch (1x1) and starts a company-2 batch
        // with record 4.
        scheduler.put(new DataRecord<>(4));
        // Record 5 joins that batch; close then submits it with two records, giving 2x2.
        scheduler.put(records(5, 6));
        scheduler.close();

        // close returned only after every batch passed both processors, the failing one included
        assertEquals(3, last.batches.size());
        // Sorted because workers finish batches in any order.
        List<String> sizesByCompany = last.batches.stream()
                .map(c -> c.getCompanyId() + "x" + c.getDataRecords().size())
                .sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("1x1", "1x3", "2x2"), sizesByCompany);
        for (ProcessorContext context : last.batches) {
            assertEquals("idx_1", context.getIndexName());
            assertEquals("_doc", context.getIndexType());
            assertEquals("v1", context.getRankVersion());
            String id = String.valueOf(System.identityHashCode(context));
            assertTrue(calls.indexOf("failing:" + id) < calls.indexOf("last:" + id));
        }
        List<Object> values = last.batches.stream().flatMap(c -> c.getDataRecords().stream())
                .map(DataRecord::getV).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), values);

        // reusable after close, with the values in force at put time
        scheduler.setIndexName("idx_2");
        // Index type and rank version were not reset, so the new batch still carries _doc and v1
        // alongside idx_2 and company 3.
        scheduler.setCompanyId(3L);
        scheduler.put(records(0, 2));
        scheduler.close();
        assertEquals(4, last.batches.size());
        // Index 3 is safe because the first close already saw the earlier three batches recorded.
        ProcessorContext again = last.batches.get(3);
        assertEquals(Long.valueOf(3L), again.getCompanyId());
        assertEquals("idx_2", again.getIndexName());
        assertEquals(2, again.getDataRecords().size());

        // close with nothing pending returns at once
        scheduler.close();
        // The empty close submitted nothing, so the count stays at four.
        assertEquals(4, last.batches.size());
    }

    @Test
    void closeWaitsWhenMoreBatchesThanTheQueueHolds() throws Exception {
        Recorder recorder = new Recorder("r", Collections.synchronizedList(new ArrayList<>()));
        ProcessScheduler scheduler = new ProcessScheduler(Collections.singletonList(recorder), 1);
        scheduler.setCompanyId(1L);
        // Each batch holds one record. With a queue of 2 and one worker, n is 8, so puts block on
        // the full queue while the worker drains it, and close must still count all n.
        int n = Constans.queue_size * 2 + Constans.thread_num + 3;
        scheduler.put(records(0, n));
        scheduler.close();
        assertEquals(n, recorder.batches.size());
    }
}
