/*
 * Serializable holder for one search history record, as SearchHistorySender serializes it to JSON.
 * Company, channel, keyword, user or guid, store, type and counts travel as plain fields with no
 * checks.
 */
package com.calvatro.search.whale.index.api.model.req;

import java.io.Serializable;

/**
 * 一条搜索历史记录
 */
public class HistoryWriteRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The boxed fields stay null when unset and are serialized as such, while the int fields
     * default to 0.
     */
    private Long companyId;
    private String channelCode;
    private String keyword;
    /**
     * The user id is kept as a string. guid sits beside it, so a record can carry either one.
     */
    private String userId;
    private String guid;
    private Long storeId;
    /**
     * The count fields are ints, so an unset value is indistinguishable from a real 0.
     */
    private int frequency;
    private HistoryType type;
    private int resultCount;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public HistoryType getType() {
        return type;
    }

    public void setType(HistoryType type) {
        this.type = type;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }
}
