/*
 * Serializable bucket of a profile aggregation by field; serial version only.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 画像按字段聚合的一个桶
 */
public class ProfileAggregateResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
