/*
 * Holds the parameters for clearing a user's history: company, channel, user, history type and the
 * keywords to remove. Every value except the keyword list is stored on the inherited request base.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.index.api.model.req.HistoryType;

import java.io.Serializable;
import java.util.List;

/**
 * 清除搜索历史记录请求参数
 */
public class HistoryCleanRequest extends AbstractHistoryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> keywordList;

    public HistoryCleanRequest(Long companyId, String channelCode, String userId, List<String> keywordList) {
        // The four-argument form always targets SEARCH history.
        this(companyId, channelCode, userId, keywordList, HistoryType.SEARCH);
    }

    public HistoryCleanRequest(Long companyId, String channelCode, String userId, List<String> keywordList, HistoryType type) {
        // companyId can only go through the parent constructor; the other values are set after it
        // through inherited setters.
        super(companyId);
        this.setChannelCode(channelCode);
        this.keywordList = keywordList;
        this.setType(type);
        this.setUserId(userId);
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

}
