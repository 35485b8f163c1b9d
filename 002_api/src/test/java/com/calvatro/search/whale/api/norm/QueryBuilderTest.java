/*
 * Checks the query JSON that SearchBodyCollection, SearchBody and SearchElement produce. Each
 * builder is serialized with a default Gson, and the result is compared with the expected text as
 * a parsed JSON tree, so key order and whitespace do not matter. The first test covers a match
 * plus a bool of terms and ranges, sorting, paging and a terms aggregation. The second covers a
 * list of sorts, a nested aggregation and a date histogram.
 */
package com.calvatro.search.whale.api.norm;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The Elasticsearch query JSON the norm builders produce (serialized by their fields, as Gson does).
 */
class QueryBuilderTest {

    private static final Gson GSON = new Gson();

    private static void assertJson(String expected, Object builder) {
        JsonElement actual = JsonParser.parseString(GSON.toJson(builder));
        // The expected JSON is written with single quotes for readability and turned into double
        // quotes before parsing, so an expected string cannot contain a literal apostrophe.
        assertEquals(JsonParser.parseString(expected.replace('\'', '"')), actual);
    }

    @Test
    void boolQueryWithTermsRangeSortPageAndTermsAggregation() {
        SearchElement element = new SearchElement();
        // A term condition on two values is expected to become a bool should of one term query per
        // value, wrapped inside the must list.
        element.addCondition(EsMapping.TERM.get(), "brandId", Arrays.asList(1, 2));
        // Null bounds are left out: price gets only gte 10 and stock only lte 5.
        element.rangeCondition(Arrays.asList(new SearchRangeItem("price", 10, null), new SearchRangeItem("stock", null, 5)));
        SearchBody body = new SearchBody();
        // The element is nested twice in the expected JSON, and the empty should and must_not
        // lists still appear.
        body.addElement(EsMapping.MUST.get(), element);

        SearchBodyCollection query = new SearchBodyCollection();
        query.match("name", "phone");
        query.bool(body);
        query.sort("price", EsMapping.ASC.get());
        query.setFrom(20L);
        query.setSize(10L);
        // The expected aggregation is named statistics, with size 2000 and ascending term order.
        query.groupBy("brandId");

        assertJson("{'query':{'bool':{'must':["
                + "{'match':{'name':'phone'}},"
                + "{'bool':{'must':[{'bool':{'must':["
                + "  {'bool':{'should':[{'term':{'brandId':1}},{'term':{'brandId':2}}]}},"
                + "  {'range':{'price':{'gte':10}}},"
                + "  {'range':{'stock':{'lte':5}}}]}}],"
                + " 'should':[],'must_not':[]}}]}},"
                + "'sort':[{'price':{'order':'asc'}}],'from':20,'size':10,"
                + "'aggs':{'statistics':{'terms':{'field':'brandId','size':2000,'order':[{'_term':'asc'}]}}}}", query);
    }

    @Test
    void sortListNestedAndDateAggregations() {
        SearchBodyCollection nested = new SearchBodyCollection();
        // each field is its own sort entry, in list order; the nested buckets follow the sort type
        nested.sort(Arrays.asList(new Sort("score", "desc"), new Sort("price", "asc")));
        nested.groupByNested("labels.code", "labels", "asc");
        // Even with no conditions, query.bool.must serializes as an empty list.
        assertJson("{'query':{'bool':{'must':[]}},'sort':[{'score':{'order':'desc'}},{'price':{'order':'asc'}}],"
                + "'aggs':{'statistics':{'nested':{'path':'labels'},"
                + "'aggs':{'term_list':{'terms':{'field':'labels.code','order':[{'_term':'asc'}]}}}}}}", nested);

        SearchBodyCollection dates = new SearchBodyCollection();
        // With the last argument null, the expected JSON has a day interval, yyyy-MM-dd format,
        // min_doc_count 0 and descending order; the two dates become extended_bounds.
        dates.groupByDate(new DateAggs("day", "2024-01-01", "2024-01-07", null));
        assertJson("{'query':{'bool':{'must':[]}},'sort':[],"
                + "'aggs':{'statistics':{'date_histogram':{'field':'day','interval':'day','format':'yyyy-MM-dd',"
                + "'min_doc_count':0,'order':[{'_term':'desc'}],"
                + "'extended_bounds':{'min':'2024-01-01','max':'2024-01-07'}}}}}", dates);
    }
}
