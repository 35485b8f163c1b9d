/*
 * Serializable holder for aggregation results from Elasticsearch; it declares only its serial
 * version id.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * ES 返回的聚合结果
 */
public class AggregationsPO implements Serializable {

    private static final long serialVersionUID = 1L;
}
