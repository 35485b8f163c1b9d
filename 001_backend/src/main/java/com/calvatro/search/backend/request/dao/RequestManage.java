/*
 * Buffers incoming request records in memory and writes them out in batches through the injected
 * SearchRequestMapper. Callers add records with saveRequest, which flushes once the buffer reaches
 * saveBatchSize. init schedules run on a single-thread scheduler, so a partly filled buffer is
 * still flushed every elapsedMilliSeconds, and saveRequestFlush forces a flush on demand. All
 * three paths take the same lock, so adds and flushes never touch the list at the same time.
 * setElapsedMilliSeconds must be given a positive value before init.
 */
package com.calvatro.search.backend.request.dao;

import com.calvatro.search.backend.model.RequestContext;
import com.calvatro.search.backend.request.common.SqlInjectFilter;
import com.calvatro.search.backend.request.mapper.SearchRequestMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class RequestManage implements Runnable {
    private List<Object> lstRequests = new ArrayList<Object>();
    private final ReentrantLock lock = new ReentrantLock();
    private ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * Left at 0, the size check in saveRequest is true after every add, so each request is written
     * on its own.
     */
    private int saveBatchSize;
    /**
     * Serves as both the initial delay and the period in milliseconds; scheduleAtFixedRate rejects
     * a zero or negative period, so init throws unless this was set positive first.
     */
    private long elapsedMilliSeconds;
    private static Logger log = LoggerFactory.getLogger(RequestManage.class);
    @Autowired
    private SearchRequestMapper searchRequestMapper;

    abstract protected void save(final List<Object> datas) throws Exception ;

    public void setSaveBatchSize(int saveBatchSize) {
        this.saveBatchSize = saveBatchSize;
    }

    public void setElapsedMilliSeconds(long elapsedMilliSeconds) {
        this.elapsedMilliSeconds = elapsedMilliSeconds;
    }

    public void init() throws Exception {
        scheduler.scheduleAtFixedRate(this, this.elapsedMilliSeconds, this.elapsedMilliSeconds, TimeUnit.MILLISECONDS);
    }


    public final void saveRequest(Object request) {
        lock.lock();
        try {
            // The cast requires every request to be a RequestContext; a ClassCastException is
            // caught and logged below. A keyword that the filter flags is logged and dropped
            // instead of being buffered.
            if (!SqlInjectFilter.hasSql(((RequestContext)request).getKeyword())) {
                lstRequests.add(request);
            }else{
                log.info("发现sql注入, keyword:"+((RequestContext)request).getKeyword());
            }

            if (lstRequests.size() >= saveBatchSize) {
                // If save throws, the clear is skipped, so the records stay buffered and are sent
                // again with the next flush.
                searchRequestMapper.save(lstRequests);
                lstRequests.clear();
            }
        } catch (Exception e) {
            log.error("saveRequest error", e);
        } finally {
            lock.unlock();
        }
    }

    public final void saveRequestFlush() {
        lock.lock();
        try {
            if(lstRequests.size() > 0) {
                 searchRequestMapper.save(lstRequests);
                lstRequests.clear();
            }
        } catch (Exception e) {
            log.error("saveRequestCirculation error", e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Timer callback. Every exception is caught because the scheduler never runs a periodic task
     * again after it throws; an empty buffer returns without calling the mapper.
     */
    @Override
    public final void run() {
        lock.lock();
        try {
            if (lstRequests.size() == 0) {
                return;
            }
            searchRequestMapper.save(lstRequests);
            lstRequests.clear();
        } catch (Exception e) {
            log.error("saveRequest error", e);
        } finally {
            lock.unlock();
        }
    }

}
