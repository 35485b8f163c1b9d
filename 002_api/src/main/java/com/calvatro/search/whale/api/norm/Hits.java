/*
 * Serializable holder, generic in T, for the hits of an Elasticsearch reply; it declares only its
 * serial version id.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * ES 返回的命中
 */
public class Hits<T> implements Serializable {

    private static final long serialVersionUID = 1L;
}
