/*
 * Holds an index name, a type and the ids that ESService.delete turns into one bulk request; the
 * type is only stored and returned, and the id list is kept as the given reference.
 */
package com.calvatro.search.whale.es.request;

import java.util.List;

/**
 * Documents to delete from one index, by id.
 */
public class ESDeleteRequest {

    private String index;
    private String type;
    private List<String> ids;

    public ESDeleteRequest(String index, String type, List<String> ids) {
        this.index = index;
        this.type = type;
        this.ids = ids;
    }

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public List<String> getIds() {
        return ids;
    }
}
