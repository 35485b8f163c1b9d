/*
 * Names the fields of the user profile index; each constant holds the field name string, which
 * get() returns.
 */
package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

/**
 * 用户画像索引字段，get() 为字段名
 */
public enum UserProfileField implements Serializable {

    /**
     * The constant name and its key are the same string.
     */
    group_id_search("group_id_search");

    private String key;

    UserProfileField(String key) {
        this.key = key;
    }

    public String get() {
        return key;
    }
}
