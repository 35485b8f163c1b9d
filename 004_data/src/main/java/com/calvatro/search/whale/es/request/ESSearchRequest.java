package com.calvatro.search.whale.es.request;

import java.util.List;

import org.elasticsearch.index.query.QueryBuilder;

/**
 * A search on one index (or alias): the query, the page (start, count) and the source fields to
 * return (all when none are set). The type is kept for the callers; Elasticsearch 7 searches
 * without it.
 */
public class ESSearchRequest {

    private String index;
    private String type;
    private QueryBuilder queryBuilder;
    private int start = 0;
    private int count = 10;
    private List<String> fields;

    public ESSearchRequest(String index, String type) {
        this.index = index;
        this.type = type;
    }

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public QueryBuilder getQueryBuilder() {
        return queryBuilder;
    }

    public void setQueryBuilder(QueryBuilder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }
}
