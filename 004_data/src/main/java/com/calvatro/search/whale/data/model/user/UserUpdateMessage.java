/*
 * Serializable message describing an update to one or more users under a company: the target
 * users, an update type, whether fields change in full or in part, and per-user data. Constructors
 * fill only userIds, the way, the company and optionally the data list; id, userId, refId, the
 * type and version are left for setters.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;
import java.util.List;

public class UserUpdateMessage implements Serializable {
    private static final long serialVersionUID = 6305928376046754666L;

    /**
     * userId and userIds are kept apart; the constructors fill only userIds, so userId is null
     * unless set.
     */
    private Long id;
    private Long userId;
    private List<Long> userIds;

    private Long refId;


    /**
     * Null unless setUserUpdateType is called; no constructor sets it.
     */
    private UserUpdateType userUpdateType;

    /**
     * Defaults to full_field_update only for the no-argument constructor; the other two
     * constructors assign their argument, so passing null there leaves it null.
     */
    private UserUpdateWay userUpdateWay = UserUpdateWay.full_field_update;

    private List<UserUpdateData> userUpdateDataList;

    private Long companyId;

    private String version;

    /**
     * Leaves every field null except userUpdateWay, which keeps its full_field_update default.
     */
    public UserUpdateMessage(){

    }
    /**
     * Leaves userUpdateDataList null, so code reading the data list must handle null.
     */
    public UserUpdateMessage(List<Long> userIds, UserUpdateWay userUpdateWay, Long companyId) {
        this.userIds = userIds;
        this.userUpdateWay = userUpdateWay;
        this.companyId = companyId;
    }
    /**
     * Stores the given lists by reference, so later changes to them show in the message.
     */
    public UserUpdateMessage(List<Long> userIds, UserUpdateWay userUpdateWay, List<UserUpdateData> userUpdateDataList,Long companyId) {
        this.userIds = userIds;
        this.userUpdateWay = userUpdateWay;
        this.userUpdateDataList = userUpdateDataList;
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public UserUpdateWay getUserUpdateWay() {
        return userUpdateWay;
    }

    public void setUserUpdateWay(UserUpdateWay userUpdateWay) {
        this.userUpdateWay = userUpdateWay;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<UserUpdateData> getUserUpdateDataList() {
        return userUpdateDataList;
    }

    public void setUserUpdateDataList(List<UserUpdateData> userUpdateDataList) {
        this.userUpdateDataList = userUpdateDataList;
    }

    public UserUpdateType getUserUpdateType() {
        return userUpdateType;
    }

    public void setUserUpdateType(UserUpdateType userUpdateType) {
        this.userUpdateType = userUpdateType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }
}
