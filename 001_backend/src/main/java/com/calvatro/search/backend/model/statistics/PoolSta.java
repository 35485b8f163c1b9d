package com.calvatro.search.backend.model.statistics;

/**
 * Base of the search pool statistics.
 */
public class PoolSta {
}
