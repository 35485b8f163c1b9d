package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 联想词
 */
public class SuggestResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyword;
    private Long count;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
