/*
 * Checks that SearchServiceFactory builds its proxy once and hands back the same instance, and
 * that a URL without a protocol fails as SearchException with a fixed message. It also checks two
 * request rules: a SearchRequest takes its company id from SystemContext, and a HistoryReadRequest
 * keeps both the user id and the guid it is given.
 */
package com.calvatro.search.whale.api.service;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.search.whale.api.common.SearchException;
import com.calvatro.search.whale.api.model.req.HistoryReadRequest;
import com.calvatro.search.whale.api.model.req.SearchRequest;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SearchServiceFactoryTest {

    @Test
    void buildsOneProxyAndReportsABadUrlAsSearchException() {
        // Only the proxy is built and no search is sent, so nothing has to listen on port 1.
        SearchServiceFactory factory = new SearchServiceFactory("http://localhost:1/search/searchService");
        SearchService service = factory.getSearchService();
        // A second call must return the very same instance, not a new proxy.
        assertSame(service, factory.getSearchService());

        SearchException e = assertThrows(SearchException.class,
                () -> new SearchServiceFactory("no-protocol").getSearchService());
        assertEquals("failed to generate new search instance.", e.getMessage());
    }

    @Test
    void requestRules() {
        // a search request takes the company of the current tenant context
        SystemContext.setCompanyId(9L);
        try {
            assertEquals(Long.valueOf(9L), new SearchRequest().getCompanyId());
        } finally {
            // Clearing the context map in finally keeps company id 9 from leaking into later tests
            // on this thread.
            SystemContext.getContextMap().clear();
        }
        // a history read request names its reader by both user id and guid
        HistoryReadRequest read = new HistoryReadRequest(9L, "110001", "u1", "g1", 10);
        assertEquals("u1", read.getUserId());
        assertEquals("g1", read.getGuid());
    }
}
