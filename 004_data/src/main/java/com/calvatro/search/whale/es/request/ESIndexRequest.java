package com.calvatro.search.whale.es.request;

import java.util.Map;

/**
 * One document to write: its index, id and source. The type is kept for the callers;
 * Elasticsearch 7 indexes without it.
 */
public class ESIndexRequest {

    private String index;
    private String type;
    private String id;
    private Map<String, Object> source;

    public ESIndexRequest(String index, String type, String id, Map<String, Object> source) {
        this.index = index;
        this.type = type;
        this.id = id;
        this.source = source;
    }

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getSource() {
        return source;
    }
}
