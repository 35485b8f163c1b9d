/*
 * Contract for a named processing step that acts on a ProcessorContext.
 */
package com.calvatro.search.whale.processor;

/**
 * 处理器
 */
public interface Processor {

    String getName();

    void process(ProcessorContext argv) throws Exception;
}
