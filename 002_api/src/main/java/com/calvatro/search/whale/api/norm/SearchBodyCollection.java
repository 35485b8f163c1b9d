/*
 * Assembles a whole Elasticsearch search body as nested maps and lists: a bool query with a must
 * list, a sort list, from/size paging and one aggregation under the key statistics. Callers append
 * match clauses or SearchBody groups to must, and sort entries in call order. groupBy,
 * groupByNested and groupByDate all write the same statistics key, so only the last of them called
 * survives. from and size stay null until set.
 */
package com.calvatro.search.whale.api.norm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {"query" : {"bool" : {"must" : [{}]}}}
 **/
public class SearchBodyCollection implements Serializable {

    private Map<String, Map<String, List>> query = new HashMap<>();
    private List sort = new ArrayList();
    private Long from;
    private Map<String, Map> aggs = new HashMap<>();
    private Long size;

    /**
     * Creates query.bool.must up front so match and bool can append directly; no should or
     * must_not list is created at this level, so every top-level clause goes into must.
     */
    public SearchBodyCollection() {
        query.put("bool", new HashMap<>());
        query.get("bool").put(EsMapping.MUST.get(), new ArrayList());
    }

    /**
     * match
     */
    public void match(String key, Object value) {
        // Produces {"match": {key: value}} and appends it to must, so several match calls must all
        // hold together.
        Map<String, Object> matchCondition = new HashMap<>();
        matchCondition.put(key, value);
        Map<String, Object> matchMap = new HashMap<>();
        matchMap.put("match", matchCondition);
        query.get("bool").get(EsMapping.MUST.get()).add(matchMap);
    }

    /**
     * bool多条件
     */
    public void bool(SearchBody searchBody) {
        // The SearchBody becomes a single must entry: its own should list is ORed inside it, while
        // the group as a whole must hold.
        query.get("bool").get(EsMapping.MUST.get()).add(searchBody);
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * 排序
     */
    public void sort(String key, String sortType) {
        // Appends {key: {"order": sortType}}; entries keep call order, and earlier ones take
        // precedence when Elasticsearch sorts. sortType is not checked.
        Map<String, String> condition = new HashMap<>();
        condition.put("order", sortType);

        Map<String, Map> order = new HashMap<>();
        order.put(key, condition);
        sort.add(order);
    }

    /**
     * 排序
     */
    public void sort(List<Sort> sortList) {
        // Each field is added as its own sort entry, in list order. An empty list adds nothing.
        for (Sort sort : sortList) {
            Map<String, String> condition = new HashMap<>();
            condition.put("order", sort.getSortType());
            Map<String, Map> order = new HashMap<>();
            // Same shape as sort(String, String); a null sortList makes the loop throw
            // NullPointerException.
            order.put(sort.getField(), condition);
            this.sort.add(order);
        }
    }

    /**
     * 统计
     */
    public void groupBy(String field) {
        // Defaults to ascending order of bucket keys.
        groupBy(field, EsMapping.ASC.get());
    }

    /**
     * 统计
     */
    public void groupBy(String field, String sortType) {
        Map<String, String> sort = new HashMap<>();
        sort.put("_term", sortType);
        List<Map<String, String>> sortList = new ArrayList<>();
        sortList.add(sort);

        Map<String, Object> condition = new HashMap<>();
        condition.put("field", field);
        // Caps the number of buckets returned at 2000; distinct values beyond that are not
        // returned.
        condition.put("size", 2000);
        condition.put("order", sortList);
        Map<String, Map> terms = new HashMap<>();
        terms.put("terms", condition);
        // Overwrites any aggregation stored earlier under statistics.
        aggs.put(EsMapping.STATISTICS.get(), terms);
    }

    /**
     * statistic.nested
     */
    public void groupByNested(String groupByField, String nestedField, String groupSortType) {
        //nested segment
        Map<String, Object> condition = new HashMap<>();
        condition.put("field", groupByField);
        // When groupSortType is null, no order key is written, so the Elasticsearch default order
        // and size for terms apply; unlike groupBy, no size is set in either case.
        if (groupSortType != null) {
            Map<String, String> sort = new HashMap<>();
            sort.put("_term", groupSortType);
            List<Map<String, String>> sortList = new ArrayList<>();
            sortList.add(sort);
            condition.put("order", sortList);
        }
        Map<String, Map> terms = new HashMap<>();
        terms.put("terms", condition);

        Map<String, Map> term_list = new HashMap<>();
        term_list.put("term_list", terms);

        //nested level
        Map<String, Object> path = new HashMap<>();
        path.put("path", nestedField);

        // Result shape: {"statistics": {"nested": {"path": nestedField}, "aggs": {"term_list":
        // {"terms": {...}}}}}, so the buckets are read under statistics.term_list.
        Map<String, Map> statistics = new HashMap<>();
        statistics.put("aggs", term_list);
        statistics.put("nested", path);
        aggs.put(EsMapping.STATISTICS.get(), statistics);
    }

    /**
     * 时间汇聚
     */
    public void groupByDate(DateAggs dateAggs) {

        Map<String, String> sort = new HashMap<>();
        // A null sortType yields desc, so the latest day comes first.
        sort.put("_term", dateAggs.getSortType() == null ? EsMapping.DESC.get() : dateAggs.getSortType());
        List<Map<String, String>> sortList = new ArrayList<>();
        sortList.add(sort);

        Map<String, String> extendedBoundsMap = new HashMap<>();
        extendedBoundsMap.put("min", dateAggs.getMinDateStr());
        extendedBoundsMap.put("max", dateAggs.getMaxDateStr());

        Map<String, Object> condition = new HashMap<>();
        condition.put("field", dateAggs.getField());
        condition.put("interval", "day");
        condition.put("format", "yyyy-MM-dd");
        // With min_doc_count 0 and extended_bounds, days between min and max that have no hits
        // still appear with count 0; a three-day range with hits only on the first day still gives
        // three buckets.
        condition.put("min_doc_count", 0);
        condition.put("order", sortList);
        condition.put("extended_bounds", extendedBoundsMap);

        Map<String, Map> dateHistogram = new HashMap<>();
        dateHistogram.put("date_histogram", condition);
        // Overwrites any aggregation stored earlier under statistics.
        aggs.put(EsMapping.STATISTICS.get(), dateHistogram);

    }
}
