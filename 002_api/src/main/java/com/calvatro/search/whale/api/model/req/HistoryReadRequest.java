package com.calvatro.search.whale.api.model.req;

import com.calvatro.search.whale.index.api.model.req.HistoryType;

import java.io.Serializable;

/**
 * @Description 根据用户记录读取搜索历史请求参数
 */
public class HistoryReadRequest extends AbstractHistoryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults the history type to SEARCH. The reader is identified by userId.
     */
    public HistoryReadRequest(Long companyId, String channelCode, String userId, int count) {
        this(companyId, channelCode, userId, HistoryType.SEARCH, count);
    }

    /**
     * Defaults the history type to SEARCH. The reader is identified by userId and guid.
     */
    public HistoryReadRequest(Long companyId, String channelCode, String userId, String guid, int count) {
        this(companyId, channelCode, userId, guid, HistoryType.SEARCH, count);
    }

    /**
     * Sets userId and leaves guid unset. count is stored as given, with no range check.
     */
    public HistoryReadRequest(Long companyId, String channelCode, String userId, HistoryType type, int count) {
        super(companyId);
        this.setChannelCode(channelCode);
        this.setType(type);
        this.setCount(count);
        this.setUserId(userId);
    }

    /**
     * Identifies the reader by userId and guid. count is stored without any check.
     */
    public HistoryReadRequest(Long companyId, String channelCode, String userId, String guid, HistoryType type, int count) {
        super(companyId);
        this.setChannelCode(channelCode);
        this.setType(type);
        this.setCount(count);
        this.setUserId(userId);
        this.setGuid(guid);
    }
}
