/*
 * Describes one field change for a merchant product: the mpId, the field name and the new value as
 * an untyped Object. The two-argument constructor leaves mpId null until setMpId is called.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MPUpdateData implements Serializable {
    private static final long serialVersionUID = -1338278202091802246L;
    private Long mpId;
    private String field;
    /**
     * Declared as Object, so callers must cast it on read, and Java serialization of this class
     * fails unless the held value is itself Serializable.
     */
    private Object value;

    public MPUpdateData(){}

    public MPUpdateData(String field, Object value) {
        this.field = field;
        this.value = value;
    }

    public MPUpdateData(Long mpId, String field, Object value) {
        this.mpId = mpId;
        this.field = field;
        this.value = value;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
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
