/*
 * Integration tests that call the social full-index and post increment-index endpoints over HTTP
 * on the random-port test server, against MariaDB and Elasticsearch. Posts are written straight
 * into MariaDB through JdbcTemplate, and each job's result is read back from Elasticsearch. clean
 * runs before and after every test, so each test sees only the rows it inserts for COMPANY. post
 * inserts a row and returns its id, and search refreshes an index and then queries it. The
 * full-index test checks the busy reply and the alias target; the increment test checks writes to
 * the alias and to an index registered with the builder.
 */
package com.calvatro.search.whale.index.social;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.IndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.social.business.process.build.SocialPostIncIndexProcessorBuilder;
import com.calvatro.search.whale.index.social.full.SocialIndexSwitcher;

import java.util.concurrent.CompletableFuture;

import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The two social jobs over HTTP, against MariaDB and Elasticsearch, with posts made here.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SocialIndexJobsTest {

    /**
     * Every inserted row, every delete and every search filter uses this company id, which keeps
     * the test's posts apart from other data in the shared database and index.
     */
    static final long COMPANY = 97001L;

    @Autowired
    TestRestTemplate http;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    SocialIndexSwitcher switcher;

    /**
     * Running clean both before and after a test also removes rows left by a run that aborted
     * partway.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM social_post WHERE company_id = ?", COMPANY);
        jdbc.update("DELETE FROM org_info WHERE company_id = ?", COMPANY);
    }

    long post(String content) {
        jdbc.update("INSERT INTO social_post (user_id, company_id, channel_code, title, content, status, create_time, update_time)"
                + " VALUES (5, ?, 'app', 'post', ?, 1, NOW(), NOW())", COMPANY, content);
        // Reads the id back as the largest id among the company's posts, which is the row just
        // inserted as long as ids rise with each insert and nothing else adds posts for COMPANY
        // meanwhile.
        return jdbc.queryForObject("SELECT MAX(id) FROM social_post WHERE company_id = ?", Long.class, COMPANY);
    }

    static SearchHit[] search(String index, String content) throws Exception {
        // A refresh makes recently indexed documents visible to search; without it, a post written
        // by the job a moment earlier might not be found yet.
        ESClient.getClient().indices().refresh(new RefreshRequest(index), RequestOptions.DEFAULT);
        ESSearchRequest request = new ESSearchRequest(index, "social");
        // Both clauses must match: the term query limits hits to this company, and the match query
        // needs the content words.
        request.setQueryBuilder(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("companyId", COMPANY))
                .must(QueryBuilders.matchQuery("content", content)));
        return ESService.search(request).getHits().getHits();
    }

    @Test
    void fullIndexBuildsANewIndexOfThePostsAndPointsTheAliasAtItWhileFurtherRequestsAreBusy() throws Exception {
        // The rules test shows that posts of a company with no org_info row stay out of a full
        // build, so this row is needed for the posts below to be indexed.
        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (970010, 1, ?)", COMPANY);
        long id = post("trail running shoes for wet rock");
        post("a quiet reading lamp");

        // The first request runs on another thread so the test can send more requests while its
        // build is still running.
        CompletableFuture<String> first = CompletableFuture.supplyAsync(() -> http.getForObject("/social-fullindex", String.class));
        // Gives the first request time to start its build and take the guard before the next
        // requests arrive.
        Thread.sleep(2000);
        assertEquals("user profile indexing...", http.getForObject("/social-fullindex", String.class));
        // A second busy reply in a row shows that answering busy does not release the guard held
        // by the running build.
        assertEquals("user profile indexing...", http.getForObject("/social-fullindex", String.class),
                "a busy reply leaves the running build's guard in place");
        // Waits for the first build to finish before anything is searched.
        assertEquals("{'operate':'successful'}", first.get());

        SearchHit[] hits = search(IndexConstants.SOCIAL_INDEX_ALIAS, "running shoes");
        assertEquals(1, hits.length);
        // The document id is "post", then the channel code, then the post id; for a post with id
        // 42 in channel app it is "postapp42".
        assertEquals("postapp" + id, hits[0].getId());
        // The alias resolves to a concrete index named with the prefix, an underscore and a
        // version.
        assertTrue(hits[0].getIndex().startsWith(IndexConstants.SOCIAL_INDEX_NAME_PRE + "_"));
        assertEquals(1, search(IndexConstants.SOCIAL_INDEX_ALIAS, "lamp").length);
        assertTrue(SocialPostIncIndexProcessorBuilder.getIndexInfoList().isEmpty(), "the build's index is unregistered");
    }

    @Test
    void incrementIndexRewritesThePostsInTheAliasAndInAnIndexABuildRegistered() throws Exception {
        // Stands for the index of a full build in progress; it is deleted first in case an earlier
        // run left it behind.
        String building = IndexConstants.SOCIAL_INDEX_NAME_PRE + "_2000-01-02_00-00-00";
        ESService.deleteIndex(building);
        // The alias is created only when it is missing, so the increment job always has an alias
        // to write through.
        if (!ESService.indexExists(ESClient.getClient(), IndexConstants.SOCIAL_INDEX_ALIAS)) {
            switcher.createIndex("2000-01-01_00-00-00", IndexConstants.SOCIAL_INDEX_NAME_PRE, "/es/social_post_mapping.json");
            switcher.switchIndex("2000-01-01_00-00-00", IndexConstants.SOCIAL_INDEX_NAME_PRE, null, IndexConstants.SOCIAL_INDEX_ALIAS, false, null, 3);
        }
        switcher.createIndex("2000-01-02_00-00-00", IndexConstants.SOCIAL_INDEX_NAME_PRE, "/es/social_post_mapping.json");
        long id = post("an old copper kettle");
        String url = "/post-incrementindex?id=" + id + "&companyId=" + COMPANY;

        // Without isSendIndexRequest, the endpoint's reply body is the text "null".
        assertEquals("null", http.getForObject(url, String.class), "nothing is sent without isSendIndexRequest");
        // Registering the index makes the increment job write to it as well as through the alias;
        // finally unregisters it so later jobs and tests find the list empty.
        SocialPostIncIndexProcessorBuilder.registe(building, "social");
        try {
            String reply = http.getForObject(url + "&isSendIndexRequest=true", String.class);
            assertTrue(reply.contains("\"id\":" + id) && reply.contains("copper kettle"), reply);
            assertEquals(1, search(IndexConstants.SOCIAL_INDEX_ALIAS, "copper kettle").length);
            assertEquals(1, search(building, "copper kettle").length);
        } finally {
            SocialPostIncIndexProcessorBuilder.remove(building, "social");
        }

        // After unregistering, the changed post is rewritten only through the alias, so the
        // registered index keeps the old content.
        jdbc.update("UPDATE social_post SET content = 'a new steel teapot' WHERE id = ?", id);
        http.getForObject(url + "&isSendIndexRequest=true", String.class);
        SearchHit[] hits = search(IndexConstants.SOCIAL_INDEX_ALIAS, "steel teapot");
        assertEquals(1, hits.length);
        assertEquals("a new steel teapot", hits[0].getSourceAsMap().get("content"));
        assertEquals(0, search(IndexConstants.SOCIAL_INDEX_ALIAS, "copper kettle").length);
        assertEquals(1, search(building, "copper kettle").length, "no longer registered, so not rewritten");
        ESService.deleteIndex(building);
    }
}
