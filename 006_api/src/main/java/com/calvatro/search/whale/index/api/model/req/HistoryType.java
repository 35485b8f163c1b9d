/*
 * Each kind's Integer code comes from getCode, not ordinal(), which gives 1 and 2 for POINT and
 * STORE.
 */
package com.calvatro.search.whale.index.api.model.req;

// 类型(0:普通搜索,2:积分搜索,3:门店搜索)
public enum HistoryType {
    SEARCH(0),
    POINT(2),
    STORE(3);

    private Integer code;

    HistoryType(Integer code) {
        this.code = code;
    }
    public Integer getCode() {
        return this.code;
    }
}
