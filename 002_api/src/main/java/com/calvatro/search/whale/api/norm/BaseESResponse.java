/*
 * Serializable base for the common part of a raw Elasticsearch reply; it declares only its serial
 * version id.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * ES 原始返回的公共部分
 */
public class BaseESResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
