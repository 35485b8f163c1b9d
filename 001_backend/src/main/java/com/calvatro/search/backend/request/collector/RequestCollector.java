/*
 * Contract for a source of search request logs, begun through start.
 */
package com.calvatro.search.backend.request.collector;

/**
 * 抓取请求日志
 */
public interface RequestCollector {
	public void start();

}
