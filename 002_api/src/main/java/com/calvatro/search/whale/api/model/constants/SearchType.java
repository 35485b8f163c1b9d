/*
 * Maps promotion search kinds to primitive int codes, PROMOTION_SEARCH 1 and PROMOTION_TYPE_SEARCH
 * 2, where the other enums here use boxed Integers.
 */
package com.calvatro.search.whale.api.model.constants;

public enum SearchType {
    /**
     * 促销搜索
     */
    PROMOTION_SEARCH(1),

    /**
     * 促销类型搜索
     */
    PROMOTION_TYPE_SEARCH(2);

    private int code;

    SearchType(int code) {
        this.code  = code;
    }

    public int getCode() {
        return code;
    }
}
