/*
 * Holds the parameters for reading hot words for a company and channel, limited to a count and
 * tagged with a history type. Unlike the history requests, it sets no user or guid.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.index.api.model.req.HistoryType;

import java.io.Serializable;

/**
 * 获取热词相关请求参数
 */
public class HotWordReadRequest extends AbstractHistoryRequest implements Serializable {

    private static final long serialVersionUID = 2141043053667721964L;

    public HotWordReadRequest(Long companyId, String channelCode, int count) {
        // Without an explicit type, SEARCH is used.
        this(companyId, channelCode, HistoryType.SEARCH, count);
    }

    public HotWordReadRequest(Long companyId, String channelCode, HistoryType type, int count) {
        super(companyId);
        this.setChannelCode(channelCode);
        this.setType(type);
        this.setCount(count);
    }

}
