/*
 * Holds all relevance rows in memory, grouped by keyword, and refreshes them on a background
 * thread. init loads once on the calling thread, then starts a daemon thread that repeatedly
 * sleeps refreshTime ms and reloads. relevanceReadManage must be set before init. setRefreshTime
 * changes the interval that is read before each later sleep. A failed read keeps the previous map,
 * while an empty result replaces it with an empty map.
 */
package com.calvatro.search.backend.api.util;

import com.calvatro.search.backend.business.read.manage.RelevanceReadManage;
import com.calvatro.search.backend.model.Relevance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 品牌品类属性正相关性词库
 */
public class RelLoadUtil {
    static Logger logger = LoggerFactory.getLogger(RelLoadUtil.class);
    /**
     * Shared by all instances and empty until the first load. convertMap replaces it whole and
     * does not edit it in place.
     */
    private static volatile Map<String, List<Relevance>> relevanceMap = new HashMap<>();
    /**
     * 15 * 60 * 1000 = 900,000 ms, i.e. 15 minutes. This value is also used whenever refreshTime
     * is zero or negative.
     */
    private long DEFAULT_REFRESH_TIME = 15 * 60 * 1000;
    private long refreshTime;

    private RelLoadUtil() {
        this.refreshTime = this.DEFAULT_REFRESH_TIME;
    }

    public void init() {
        logger.info("RelLoadUtil start init.......................");
        // init blocks until this first load finishes, so the map is filled before the reload
        // thread starts. If the read fails, the map stays empty until the first reload.
        convertMap(relevaceRead());
        relevanceMapReload();
        logger.info("RelLoadUtil end init.......................");
    }

    private void relevanceMapReload() {
        // Sleeps before each load, init having loaded once at start. As a daemon, it never blocks
        // JVM exit.
        Thread scanRelReload = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // A zero or negative interval set through setRefreshTime is replaced by
                        // the default before sleeping.
                        if (refreshTime <= 0) {
                            refreshTime = DEFAULT_REFRESH_TIME;
                        }
                        logger.info("scanRelReload sleep " + refreshTime + " ms");
                        Thread.sleep(refreshTime);
                        logger.info("scanRelReload start reload .................");
                        List<Relevance> relList = relevaceRead();
                        convertMap(relList);
                        logger.info("scanRelReload end reload ...................");
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        });
        scanRelReload.setDaemon(true);
        scanRelReload.setName("scanRelReload");
        scanRelReload.start();
    }

    private RelevanceReadManage relevanceReadManage;

    /**
     * Reads all rows with an empty Relevance as the filter. It returns null on any exception,
     * which convertMap handles differently from an empty list.
     */
    private List<Relevance> relevaceRead() {
        try {
            List list = relevanceReadManage.getRelevances(new Relevance());
            return list;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    private void convertMap(List<Relevance> relevanceList) {
        HashMap relMap = new HashMap();
        // A null list, meaning a failed read, returns without touching the shared map, so the
        // previous data stays in place.
        if (relevanceList == null) {
            return;
        }
        // An empty list replaces the map with an empty one, so every lookup then finds nothing.
        if (relevanceList.size() == 0) {
            relevanceMap = relMap;
            return;
        }
        Iterator iter = relevanceList.iterator();
        while (iter.hasNext()) {
            Relevance r = (Relevance) iter.next();
            String keyword = r.getKeyword();
            // Rows are grouped by keyword in read order. For example, (k1,A), (k2,B), (k1,C) give
            // k1 to [A,C] and k2 to [B]. A null keyword becomes its own key, since HashMap allows
            // one.
            if (relMap.get(keyword) == null) {
                List<Relevance> list = new ArrayList<>();
                list.add(r);
                relMap.put(keyword, list);
            } else {
                ((List<Relevance>) relMap.get(keyword)).add(r);
            }
        }
        // The new map is fully built before this single volatile write, so readers see either the
        // old map or the complete new one.
        relevanceMap = relMap;
        logger.info("relMap size : " + relMap.size());
    }

    public Map<String, List<Relevance>> getRelevanceMap() {
        return relevanceMap;
    }

    public void setRelevanceReadManage(RelevanceReadManage relevanceReadManage) {
        this.relevanceReadManage = relevanceReadManage;
    }

    /**
     * The parameter is an int, so the longest interval that can be set is 2,147,483,647 ms, about
     * 24.8 days.
     */
    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public RelevanceReadManage getRelevanceReadManage() {
        return relevanceReadManage;
    }
}
