/*
 * Pairs a field name with a direction string; the tests expect Sort("price", "asc") to become one
 * sort entry, {'price':{'order':'asc'}}.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * 排序字段与方向（asc/desc）
 */
public class Sort implements Serializable {

    private static final long serialVersionUID = 1L;

    private String field;
    /**
     * Used as the order value; the tests pass 'asc' or 'desc', and nothing here checks the value.
     */
    private String sortType;

    public Sort() {
    }

    public Sort(String field, String sortType) {
        this.field = field;
        this.sortType = sortType;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
