package com.calvatro.search.whale.api.service;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls to Elasticsearch's REST API at its admin URL (e.g. http://localhost:9200).
 */
public class ESRestService {

    private static final Logger log = LoggerFactory.getLogger(ESRestService.class);

    private static final HttpClient httpClient = HttpClient.newHttpClient();

    /**
     * Partial update of one document: json is the update body, {"doc":{field:value}}. An index of
     * Elasticsearch 7 has one type, so the type is not part of the URL. A failed update (e.g. no
     * such document) is logged, and its reply body returned.
     */
    public static String updateIndexById(String adminUrl, String index, String type, String id, String json) throws Exception {
        String url = adminUrl + "/" + index + "/_update/" + URLEncoder.encode(id, StandardCharsets.UTF_8);
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8))
                .build();
        HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (response.statusCode() >= 300) {
            log.error("update {} of {} failed: {} {}", id, index, response.statusCode(), response.body());
        }
        return response.body();
    }
}
