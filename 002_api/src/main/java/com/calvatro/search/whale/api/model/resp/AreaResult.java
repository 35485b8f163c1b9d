package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 地区
 */
public class AreaResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long code;
    private String name;

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
