package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * ES 原始返回的公共部分
 */
public class BaseESResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long took;
    private Boolean timed_out;

    public Long getTook() {
        return took;
    }

    public void setTook(Long took) {
        this.took = took;
    }

    public Boolean getTimed_out() {
        return timed_out;
    }

    public void setTimed_out(Boolean timed_out) {
        this.timed_out = timed_out;
    }
}
