/*
 * A serializable holder naming one user, one field and the new value for that field; fill it
 * either with the three-argument constructor or with the no-argument one and the setters.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

/**
 * One field of one user to update in the user profile index.
 */
public class UserUpdateData implements Serializable {

    private Long userId;
    private String field;
    /**
     * Typed as Object, so any kind of value can be carried, and readers must cast it themselves.
     */
    private Object value;

    public UserUpdateData() {
    }

    public UserUpdateData(Long userId, String field, Object value) {
        this.userId = userId;
        this.field = field;
        this.value = value;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
