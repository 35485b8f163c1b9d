/*
 * Adds a uv count to the pool statistics inherited from PoolSta.
 */
package com.calvatro.search.backend.model.statistics;

/**
 * 
 * 搜索池农产统计，包括uv统计
 *
 */
public class FrontPoolSta extends PoolSta{

	private long uv;

	public long getUv() {
		return uv;
	}

	public void setUv(long uv) {
		this.uv = uv;
	}
}
