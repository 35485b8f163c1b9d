package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索历史关键词
 */
public class HistoryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> keywordList;

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
