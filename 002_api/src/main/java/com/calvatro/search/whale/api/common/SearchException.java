/*
 * Unchecked exception for search failures that keeps both the message and its cause.
 */
package com.calvatro.search.whale.api.common;

/**
 * 搜索服务异常（非受检）
 */
public class SearchException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SearchException(String message, Throwable cause) {
        super(message, cause);
    }
}
