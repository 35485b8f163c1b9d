/*
 * Starts a background daemon thread that wakes every hour, computes the time one day back, builds
 * a Date from it and sleeps again. The loop has no exit condition.
 */
package com.calvatro.search.backend.service;

import com.calvatro.search.backend.business.read.manage.ProductServiceManage;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 词典job
 */
public class MainDictJob {
    private static Logger logger = LoggerFactory
            .getLogger(MainDictJob.class);


    @Autowired
    private ProductServiceManage productServiceManage;


    public void init() {
        Thread loadBrandCateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for(;;){
                    // 1000*3600*24 is 86,400,000 ms, one day, which still fits in int arithmetic
                    // before the subtraction widens it to long.
                    Long dd=System.currentTimeMillis()-1000*3600*24;
                    Date starDate= new Date(dd);
                    try {
                        // 3,600,000 ms is one hour; an interrupt is printed and the loop simply
                        // continues.
                        Thread.sleep(1000*3600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Daemon, so this endless loop does not keep the JVM alive at shutdown.
        loadBrandCateThread.setDaemon(true);
        loadBrandCateThread.setName("loadBrandCateThread");
        loadBrandCateThread.start();
    }

}
