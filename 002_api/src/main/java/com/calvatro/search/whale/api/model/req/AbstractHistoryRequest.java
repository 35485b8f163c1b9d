/*
 * Search history request that adds channel, history type, count, user id and guid to the company
 * id kept by AbstractSearchRequest. Subclasses must pass the company id up through the
 * constructor, and every added field starts unset.
 */
package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.index.api.model.req.HistoryType;

/**
 * 搜索历史请求：公司、渠道、类型、条数、用户或设备
 */
public abstract class AbstractHistoryRequest extends AbstractSearchRequest {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private HistoryType type;
    /**
     * count is a primitive, so an unset count reads as 0 rather than null.
     */
    private int count;
    private String userId;
    private String guid;

    public AbstractHistoryRequest(Long companyId) {
        super(companyId);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public HistoryType getType() {
        return type;
    }

    public void setType(HistoryType type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
