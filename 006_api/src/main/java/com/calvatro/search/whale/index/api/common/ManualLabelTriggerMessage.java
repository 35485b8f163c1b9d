/*
 * Serializable message that carries a company and the ids of labels and of the products, stores
 * and users linked to them. It only holds fields. Any list may be null when not set, and nothing
 * here checks that the ids belong to the company.
 */
package com.calvatro.search.whale.index.api.common;

import java.io.Serializable;
import java.util.List;

/**
 * 人工标签变更消息：公司、标签及其关联的商品、门店、用户
 */
public class ManualLabelTriggerMessage implements Serializable {

    /**
     * Fixed so that senders and receivers built from the same class fields deserialize each
     * other's messages.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;
    private List<Long> labelIds;
    private List<Long> mpIds;
    private List<Long> storeIds;
    private List<Long> userIds;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
