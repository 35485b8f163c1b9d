/*
 * Maps constants to the lowercase keywords of the Elasticsearch query DSL. The builders in this
 * package read them through get() as map keys.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;

public enum EsMapping implements Serializable {
    MUST("must"), SHOULD("should"), MUST_NOT("must_not"),
    ASC("asc"), DESC("desc"),
    LT("lt"), LTE("lte"), GT("gt"), GTE("gte"),
    MATCH("match"), TERM("term"), STATISTICS("statistics");

    private String key;

    EsMapping(String key) {
        this.key = key;
    }

    public String get() {
        return key;
    }
}
