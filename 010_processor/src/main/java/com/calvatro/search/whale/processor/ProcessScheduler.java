/*
 * Producers call the synchronized setters and put from any thread, while worker threads read only
 * from the queue. The Phaser is how close learns that the workers are done. Because put holds the
 * scheduler's lock while queue.put blocks on a full queue, a slow processor chain also stalls
 * setters, other puts and close until a worker frees a slot.
 */
package com.calvatro.search.whale.processor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Phaser;

/**
 * 分批调度：put 的数据按 batchSize 切批，每批带上 put 时的公司、索引、版本，
 * 放入 Constans.queue_size 大小的队列，由 Constans.thread_num 个线程依次执行全部处理器。
 * close() 提交最后不满一批的数据，并等到已提交的每一批都处理完；之后可以继续使用。
 */
public class ProcessScheduler {

    private static final Logger logger = LoggerFactory.getLogger(ProcessScheduler.class);

    private final List<Processor> processors;
    private final int batchSize;
    private final BlockingQueue<ProcessorContext> queue = new ArrayBlockingQueue<>(Constans.queue_size);
    /** 每批提交时注册，处理完注销；close 等待它回到只剩自己 */
    private final Phaser pending = new Phaser(1);

    private List<DataRecord> batch = new ArrayList<>();
    /** 当前批次的公司、索引、版本，取自其第一条数据 put 的时候 */
    private ProcessorContext batchContext;
    private Long companyId;
    private String indexName;
    private String indexType;
    private String rankVersion;

    public ProcessScheduler(List<Processor> processors, int batchSize) {
        this.processors = processors;
        // Zero or a negative size falls back to Constans.batch_num.
        this.batchSize = batchSize > 0 ? batchSize : Constans.batch_num;
        // Workers are daemons, so they never keep the JVM alive. With more than one worker,
        // batches can finish out of submission order, though each batch runs the processors in
        // list order.
        for (int i = 0; i < Constans.thread_num; i++) {
            Thread worker = new Thread(this::work, "process-scheduler-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public synchronized void put(DataRecord dataRecord) throws InterruptedException {
        // A stamp change since the batch's first record flushes that batch first. For example,
        // with one company-1 record waiting, setCompanyId(2) followed by put submits that single
        // record and starts a company-2 batch.
        if (!batch.isEmpty() && !sameStamp()) {
            submit();
        }
        if (batch.isEmpty()) {
            batchContext = new ProcessorContext(batch);
            batchContext.setCompanyId(companyId);
            batchContext.setIndexName(indexName);
            batchContext.setIndexType(indexType);
            batchContext.setRankVersion(rankVersion);
        }
        batch.add(dataRecord);
        if (batch.size() >= batchSize) {
            submit();
        }
    }

    /**
     * Holding the lock across the loop keeps another thread's records from landing inside these
     * batches.
     */
    public synchronized void put(List<DataRecord> dataRecords) throws InterruptedException {
        for (DataRecord dataRecord : dataRecords) {
            put(dataRecord);
        }
    }

    /**
     * 提交剩余数据，并阻塞到所有已提交的批次都经过了全部处理器
     */
    public void close() throws InterruptedException {
        synchronized (this) {
            if (!batch.isEmpty()) {
                submit();
            }
        }
        // The constructor's party never deregisters, so the Phaser cannot terminate. It advances
        // once every batch registered in this phase has deregistered. As a result, close returns
        // at once when nothing is pending, and the Phaser is left ready for the next close.
        pending.awaitAdvanceInterruptibly(pending.arrive());
    }

    private boolean sameStamp() {
        return Objects.equals(batchContext.getCompanyId(), companyId)
                && Objects.equals(batchContext.getIndexName(), indexName)
                && Objects.equals(batchContext.getIndexType(), indexType)
                && Objects.equals(batchContext.getRankVersion(), rankVersion);
    }

    private void submit() throws InterruptedException {
        ProcessorContext context = batchContext;
        // Replaced, not cleared: the queued context holds this very list.
        batch = new ArrayList<>();
        batchContext = null;
        // Registering before the queue put means a worker cannot deregister a batch that close has
        // not yet counted.
        pending.register();
        queue.put(context);
    }

    private void work() {
        while (true) {
            ProcessorContext context;
            try {
                context = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                for (Processor processor : processors) {
                    try {
                        // Each processor's failure is logged, and the next processor still gets
                        // the same context.
                        processor.process(context);
                    } catch (Throwable e) {
                        logger.error("processor " + processor.getName() + " failed, companyId " + context.getCompanyId(), e);
                    }
                }
            } finally {
                pending.arriveAndDeregister();
            }
        }
    }

    public synchronized void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public synchronized String getIndexName() {
        return indexName;
    }

    public synchronized void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public synchronized String getIndexType() {
        return indexType;
    }

    public synchronized void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public synchronized void setRankVersion(String rankVersion) {
        this.rankVersion = rankVersion;
    }
}
