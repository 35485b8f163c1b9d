/*
 * Serializable search history keyword type with just a serial version.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 搜索历史关键词
 */
public class HistoryResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
