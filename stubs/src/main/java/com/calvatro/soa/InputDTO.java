package com.calvatro.soa;

import java.io.Serializable;

/**
 * Stand-in for the maker's SOA request wrapper: a plain serializable holder of the request data.
 */
public class InputDTO<T> implements Serializable {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
