/*
 * Shared base of the backend tests. It starts the whole application and gives each test a fresh
 * random company, set in both context holders. Its post and getText helpers run requests through
 * MockMvc and return the reply body: post parses it as JSON, and getText hands back the raw text.
 */
package com.calvatro.search.backend;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.user.client.api.DomainContainer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The real application on a random port against MariaDB; each test works in a company of its own,
 * set for the test thread (MockMvc runs the actions on it).
 */
@SpringBootTest(classes = SearchBackendApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"global.config.path=target/test-env", "relevance.refresh.time=300"})
@AutoConfigureMockMvc
abstract class BackendTestBase {

    static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    MockMvc mvc;
    @Autowired
    JdbcTemplate jdbc;

    long company;

    @BeforeEach
    void company() {
        // Drawn from 1,000,000 up to 999,999,999, below the int maximum of 2,147,483,647, so tests
        // can cast it to int. Rows are keyed by it, so runs over the same database keep apart.
        company = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);
        DomainContainer.setCompanyId(company);
        SystemContext.setCompanyId(company);
    }

    JsonNode post(String url, Object body) throws Exception {
        // A String body goes out unchanged, so a bare id or an empty body can be sent; anything
        // else is written as JSON.
        String json = body instanceof String ? (String) body : JSON.writeValueAsString(body);
        return JSON.readTree(mvc.perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    // uriVars fill the {name} placeholders in the URL in order, as in
    // /exportMainDict?companyId={c}.
    String getText(String url, Object... uriVars) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.get(url, uriVars)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }
}
