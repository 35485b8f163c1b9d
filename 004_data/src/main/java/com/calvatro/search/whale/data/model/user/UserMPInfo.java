/*
 * Serializable pairing of a user with products, either as one mpId, as a list of IDs, or as the
 * list's string form. Each constructor sets only one of these. Nothing in the class keeps mpIdList
 * and mpIdListStr in step, so callers convert and set both when both are needed.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;
import java.util.List;

public class UserMPInfo implements Serializable {

    private static final long serialVersionUID = -3364958821239036408L;

    private Long userId;

    private Long mpId;

    // 	由数据平台传过来的商品id列表
    private List<Long> mpIdList;

    // 将mpIdList转为String
    private String mpIdListStr;

    public UserMPInfo(){}

    /**
     * Sets the single-product form and leaves the list and its string form null.
     */
    public UserMPInfo(Long userId, Long mpId) {
        this.userId = userId;
        this.mpId = mpId;
    }

    /**
     * Sets only the string form; mpIdList stays null until setMpIdList is called.
     */
    public UserMPInfo(Long userId, String mpIdListStr) {
        this.userId = userId;
        this.mpIdListStr = mpIdListStr;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public List<Long> getMpIdList() {
        return mpIdList;
    }

    public void setMpIdList(List<Long> mpIdList) {
        this.mpIdList = mpIdList;
    }

    public String getMpIdListStr() {
        return mpIdListStr;
    }

    public void setMpIdListStr(String mpIdListStr) {
        this.mpIdListStr = mpIdListStr;
    }
}
