/*
 * Maps each suggestion kind to a code: KEYWORD 0, AREA 1, POINT 2.
 */
package com.calvatro.search.whale.api.model;

public enum SuggestType {
    KEYWORD(0),
    AREA(1),
    POINT(2);

    private Integer code;

    SuggestType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
