/*
 * Tests of the social full build, calling the flow bean's steps directly instead of going over
 * HTTP. build runs init, process, done and afterDone in that order and returns the index name that
 * init registered with the builder. The first test checks that a company with more than one page
 * of posts is indexed completely, that only the newest three indexes are kept after four builds,
 * and that checkRollBack puts a removed alias back on the newest index. The second test checks
 * validate against a document count and checks that a build covering too few posts is deleted
 * while the alias stays where it was. clean removes the rows of all three companies before and
 * after each test.
 */
package com.calvatro.search.whale.index.social;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.api.EsIndexSwitcher;
import com.calvatro.search.whale.es.request.ESIndexRequest;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.social.business.process.build.SocialPostIncIndexProcessorBuilder;
import com.calvatro.search.whale.index.social.full.SocialIndexSwitcher;
import com.calvatro.search.whale.index.social.full.SocialPostIndexFlowImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest;
import org.elasticsearch.action.admin.indices.alias.IndicesAliasesRequest.AliasActions;
import org.elasticsearch.action.admin.indices.alias.get.GetAliasesRequest;
import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.index.query.QueryBuilders;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The full build's rules: paging per company, validation against the database count, keeping the
 * newest three indexes, and putting a lost alias back.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SocialIndexRulesTest {

    /**
     * BIG has an org_info row and more posts than one page holds, SMALL has an org_info row and
     * one post, and NO_ORG has posts but no org_info row.
     */
    static final long BIG = 97002L, SMALL = 97003L, NO_ORG = 97004L;
    static final String PRE = IndexConstants.SOCIAL_INDEX_NAME_PRE, ALIAS = IndexConstants.SOCIAL_INDEX_ALIAS;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    SocialPostIndexFlowImpl flow;

    @Autowired
    SocialIndexSwitcher switcher;

    @BeforeEach
    @AfterEach
    void clean() {
        for (Long company : Arrays.asList(BIG, SMALL, NO_ORG)) {
            jdbc.update("DELETE FROM social_post WHERE company_id = ?", company);
            jdbc.update("DELETE FROM org_info WHERE company_id = ?", company);
        }
    }

    void posts(long company, int n) {
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each row is a company id and the content "post i"; batchUpdate inserts all n rows in
            // one batch.
            rows.add(new Object[]{company, "post " + i});
        }
        jdbc.batchUpdate("INSERT INTO social_post (user_id, company_id, channel_code, title, content, status, create_time, update_time)"
                + " VALUES (5, ?, 'app', 't', ?, 1, NOW(), NOW())", rows);
    }

    /** One build without validation; the name of its index, as registered while it ran. */
    String build(boolean validate) throws Exception {
        // init must run first because it registers the new index with the builder; the name is
        // read here, before later steps unregister it.
        flow.init();
        String index = SocialPostIncIndexProcessorBuilder.getIndexInfoList().get(0).getIndexName();
        flow.process();
        // The validate flag decides whether done compares the index against the count before the
        // alias is switched.
        flow.done(validate);
        flow.afterDone();
        // The versions in index names are timestamps down to the second, as in
        // "2000-01-01_00-00-00", so waiting a little over a second gives the next build a
        // different name.
        Thread.sleep(1100);
        return index;
    }

    /**
     * Refreshes the index first so the count includes documents written just before.
     */
    static long count(String index, long company) throws Exception {
        RestHighLevelClient client = ESClient.getClient();
        client.indices().refresh(new RefreshRequest(index), RequestOptions.DEFAULT);
        ESSearchRequest request = new ESSearchRequest(index, "social");
        request.setQueryBuilder(QueryBuilders.termQuery("companyId", company));
        return ESService.count(client, request);
    }

    /**
     * Returns the names of the indexes the alias currently points to.
     */
    static List<String> aliased() throws Exception {
        return new ArrayList<>(ESClient.getClient().indices().getAlias(new GetAliasesRequest(ALIAS), RequestOptions.DEFAULT).getAliases().keySet());
    }

    @Test
    void eachCompanyIsPagedWholeTheNewestThreeIndexesStayAndALostAliasComesBack() throws Exception {
        // Only BIG and SMALL get org_info rows in this test.
        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (970020, 1, ?), (970030, 1, ?)", BIG, SMALL);
        // 501 posts make two full pages of 500 and a last page of one, so a paging loop that
        // stopped early would show a count of 500.
        posts(BIG, 501);
        posts(SMALL, 1);

        String first = build(false);
        assertEquals(501, count(first, BIG), "two pages of 500 and one");
        assertEquals(1, count(first, SMALL));
        List<String> built = new ArrayList<>();
        // Three more builds make four in all; only the newest three are expected to remain.
        for (int i = 0; i < 3; i++) {
            built.add(build(false));
        }
        RestHighLevelClient client = ESClient.getClient();
        // Timestamp versions sort by name in build order, so the sorted list of remaining indexes
        // equals the three built last, and the first build's index is gone.
        List<String> left = new ArrayList<>(Arrays.asList(client.indices().get(new GetIndexRequest(PRE + "_*"), RequestOptions.DEFAULT).getIndices()));
        Collections.sort(left);
        assertEquals(built, left);
        assertEquals(Collections.singletonList(built.get(2)), aliased());

        // Removes the alias from the newest index to simulate a lost alias; checkRollBack is
        // expected to put it back on that same index.
        client.indices().updateAliases(new IndicesAliasesRequest().addAliasAction(
                AliasActions.remove().index(built.get(2)).alias(ALIAS)), RequestOptions.DEFAULT);
        flow.checkRollBack();
        assertEquals(Collections.singletonList(built.get(2)), aliased());
    }

    @Test
    void aNewIndexNeedsEightyPercentOfTheDatabaseCountOrItIsDeleted() throws Exception {
        String version = "2000-01-03_00-00-00";
        // The fixed past version is deleted first, so the index is created fresh and holds only
        // the four documents added below.
        ESService.deleteIndex(PRE + "_" + version);
        switcher.createIndex(version, PRE, "/es/social_post_mapping.json");
        List<ESIndexRequest> docs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            docs.add(new ESIndexRequest(PRE + "_" + version, "social", "p" + i, EsIndexSwitcher.convert(Collections.singletonMap("id", i))));
        }
        ESService.index(ESClient.getClient(), docs);
        // Four documents against a count of 5 is 80 percent, which passes.
        assertTrue(switcher.validate(ESClient.getClient(), PRE, "social", version, 5L), "4 of 5");
        // An index that does not exist fails even against a count of zero.
        assertFalse(switcher.validate(ESClient.getClient(), PRE, "social", "1999-01-01_00-00-00", 0L), "no such index");
        ESService.deleteIndex(PRE + "_" + version);

        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (970020, 1, ?)", BIG);
        posts(BIG, 1);
        // Only BIG's single post has an org_info row, so the build indexes 1 of the 101 posts, far
        // below 80 percent of the count.
        posts(NO_ORG, 100);
        List<String> before = aliased();
        String index = build(true);
        assertFalse(ESService.indexExists(ESClient.getClient(), index), "most posts were never indexed");
        // A build that fails validation is deleted and leaves the alias as it was.
        assertEquals(before, aliased());
    }
}
