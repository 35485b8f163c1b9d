/*
 * Builds one bool clause whose must, should and must_not lists are all created empty in the
 * constructor, so addElement can append without creating them.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {"bool" : {"must" : [element], "should" : [element], "must_not" : [element]}}
 **/
public class SearchBody implements Serializable {
    private Map<String, List> bool = new HashMap<>();

    public SearchBody() {
        bool.put(EsMapping.MUST.get(), new ArrayList<SearchElement>());
        bool.put(EsMapping.SHOULD.get(), new ArrayList<SearchElement>());
        bool.put(EsMapping.MUST_NOT.get(), new ArrayList<SearchElement>());
    }

    /**
     * The first argument must be one of the three keys, for example EsMapping.SHOULD.get(); any
     * other string makes bool.get return null, and the add throws NullPointerException.
     */
    public void addElement(String mustShouldMustnot, SearchElement searchElement) {
        bool.get(mustShouldMustnot).add(searchElement);
    }
}
