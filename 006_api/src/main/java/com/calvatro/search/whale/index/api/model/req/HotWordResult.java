package com.calvatro.search.whale.index.api.model.req;

import java.io.Serializable;

/**
 * 一个热词及其搜索次数
 */
public class HotWordResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyword;
    private Long frequency;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getFrequency() {
        return frequency;
    }

    public void setFrequency(Long frequency) {
        this.frequency = frequency;
    }
}
