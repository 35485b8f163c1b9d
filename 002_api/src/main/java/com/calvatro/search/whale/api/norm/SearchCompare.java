/*
 * Lists comparison operators a query condition can use, each carrying its own name as key through
 * get(). This enum does not turn them into query clauses.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

/**
 * 操作符
 **/
public enum SearchCompare implements Serializable {
    lt("lt"), gt("gt"), et("et"), not_et("not_et"), lt_et("lt_et"), gt_et("gt_et"),
    in("in"), not_in("not_in"), is_not_null("is_not_null"), is_null("is_null"), between("between"),
    prefix("prefix") //前缀匹配
    ;
    private String key;

    private SearchCompare(String key) {
        this.key = key;
    }

    public String get() {
        return key;
    }
}
