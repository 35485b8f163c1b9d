package com.calvatro.back;

import java.io.Serializable;

/**
 * Stand-in for the maker's common request wrapper of its back-office services: the request data and
 * the company it is for.
 */
public class CommonInputDTO<T> implements Serializable {

    private T data;
    private Long companyId;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
