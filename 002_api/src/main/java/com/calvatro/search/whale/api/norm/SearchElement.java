/*
 * Builds a bool clause whose must list collects conditions. Each addCondition call adds an OR
 * group of match or term clauses over a list of values, and each range item adds one range clause,
 * so all added conditions must hold together.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {"bool" : {"must" : [ {another element} ]}}
 **/
public class SearchElement implements Serializable {

    private Map<String, List> bool = new HashMap<>();

    /**
     * Only must is created; this element never writes should or must_not at its top level.
     */
    public SearchElement() {
        bool.put(EsMapping.MUST.get(), new ArrayList<>());
    }

    /**
     * matchOrTerm    match or term
     */
    public void addCondition(String matchOrTerm, String key, List values) {
        // For addCondition("term", "status", [1, 2]) the loop builds {"bool": {"should": [{"term":
        // {"status": 1}}, {"term": {"status": 2}}]}}; an empty values list adds a bool with an
        // empty should list.
        Map<String, Object> condition = new HashMap<>();
        Map<String, Object> should = new HashMap<>();
        List shouldList = new ArrayList();
        for (Object value : values) {
            Map<String, Object> prop = new HashMap();
            prop.put(key, value);
            Map<String, Object> matchTerm = new HashMap<>();
            matchTerm.put(matchOrTerm, prop);
            shouldList.add(matchTerm);
        }
        should.put("should", shouldList);
        condition.put("bool", should);
        bool.get(EsMapping.MUST.get()).add(condition);
    }

    /**
     * range
     **/
    public void rangeCondition(List<SearchRangeItem> searchRangeItemList) {
        // Each item adds its own range clause; min 5 and max 10 give {"range": {key: {"gte": 5,
        // "lte": 10}}}, so both bounds are inclusive. A null bound is left out, and with both null
        // the range object is empty.
        for (SearchRangeItem searchRangeItem : searchRangeItemList) {
            Map<String, Object> condition = new HashMap<>();
            Map<String, Object> range = new HashMap<>();
            Map<String, Object> glt = new HashMap<>();
            if (searchRangeItem.getMinValue() != null) {
                glt.put(EsMapping.GTE.get(), searchRangeItem.getMinValue());
            }
            if (searchRangeItem.getMaxValue() != null) {
                glt.put(EsMapping.LTE.get(), searchRangeItem.getMaxValue());
            }
            range.put(searchRangeItem.getKey(), glt);
            condition.put("range", range);
            bool.get(EsMapping.MUST.get()).add(condition);
        }
    }
}
