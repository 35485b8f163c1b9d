package com.calvatro.soa;

import java.io.Serializable;

/**
 * Stand-in for the maker's SOA response wrapper: a plain serializable holder of code, message and data.
 */
public class OutputDTO<T> implements Serializable {

    private String code;
    private String errorMessage;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
