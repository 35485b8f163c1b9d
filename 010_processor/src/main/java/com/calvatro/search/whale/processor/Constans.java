/*
 * Holds shared static integer settings queue_size, thread_num and batch_num for processing.
 */
package com.calvatro.search.whale.processor;

public class Constans {
    /**
     * 单个队列中queue_size批
     */
    public static final int queue_size = 20;
    
    public static final int thread_num = 2;
    public static final int batch_num = 100;
}
