/*
 * Serializable type with only a version id and no fields.
 */
package com.calvatro.search.whale.index.api.model.req;

import java.io.Serializable;

/**
 * 一个热词
 */
public class HotWordResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
