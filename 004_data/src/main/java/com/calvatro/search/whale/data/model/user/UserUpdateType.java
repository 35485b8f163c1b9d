/*
 * Kinds of user update a message can carry; group_id is the only constant.
 */
package com.calvatro.search.whale.data.model.user;

public enum UserUpdateType {
    /**
     * 用户分组
     */
    group_id
}
