/*
 * Runs top to bottom with no shared state. The query body is only printed as JSON and never sent,
 * while the request goes to the service and then to the history log. The response starts empty, so
 * history is logged even when the call is skipped or fails.
 */
package com.calvatro.search.whale.api.example;

import com.calvatro.search.whale.api.model.SearchResponse;
import com.calvatro.search.whale.api.model.req.SearchRequest;
import com.calvatro.search.whale.api.norm.EsMapping;
import com.calvatro.search.whale.api.norm.SearchBody;
import com.calvatro.search.whale.api.norm.SearchBodyCollection;
import com.calvatro.search.whale.api.norm.SearchElement;
import com.calvatro.search.whale.api.norm.SearchRangeItem;
import com.calvatro.search.whale.api.service.LogSearchHistoryService;
import com.calvatro.search.whale.api.service.SearchService;
import com.calvatro.search.whale.api.service.SearchServiceFactory;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

/**
 * 客户端示例：组一个搜索请求和一段查询体（norm），取 SearchService 的 Hessian 代理（地址为第一个参数，缺省本机），
 * 地址有应答时才调用（调用失败时打印错误，以空结果继续）；再把这次搜索记为搜索历史发到消息队列。
 */
public class SearchClientExample {

    private static final String DEFAULT_URL = "http://localhost:8080/search/searchService";

    public static void main(String[] args) throws Exception {
        // The first argument overrides the service URL; with no arguments, DEFAULT_URL is used.
        String url = args.length > 0 ? args[0] : DEFAULT_URL;

        SearchRequest request = new SearchRequest();
        request.setCompanyId(30L);
        request.setChannelCode("110001");
        // The keyword keeps its spaces on the request; only the match clause trims it to milk.
        request.setKeyword(" milk ");
        request.setGuid("guid-example");
        request.addStoreId(1001L);
        System.out.println("search request: keyword=" + request.getKeyword() + ", storeIdList=" + request.getStoreIdList());

        SearchElement element = new SearchElement();
        // A term condition on brandId for 1 and 2 and a price range of 10 to 100, placed together
        // under must.
        element.addCondition(EsMapping.TERM.get(), "brandId", Arrays.asList(1, 2));
        element.rangeCondition(Collections.singletonList(new SearchRangeItem("price", 10, 100)));
        SearchBody body = new SearchBody();
        body.addElement(EsMapping.MUST.get(), element);
        SearchBodyCollection query = new SearchBodyCollection();
        query.match("name", request.getKeyword().trim());
        query.bool(body);
        query.sort("price", EsMapping.ASC.get());
        // from 0 and size 10 ask for the first ten hits.
        query.setFrom(0L);
        query.setSize(10L);
        System.out.println("query body: " + GsonUtil.getGson().toJson(query));

        SearchService searchService = new SearchServiceFactory(url).getSearchService();
        System.out.println("search service proxy: " + searchService);
        SearchResponse response = new SearchResponse();
        // Probing first means the proxy is not called when nothing listens; any exception from the
        // call is printed and the empty response is kept.
        if (answers(new URL(url))) {
            try {
                response = searchService.search(request);
                System.out.println("search result: totalHit=" + response.getTotalHit());
            } catch (Exception e) {
                System.out.println("search call failed: " + e);
            }
        } else {
            System.out.println("nothing answers at " + url + ", the search is not called");
        }

        // Runs whether or not the search ran, with the topic named by search.history.topic in
        // config.
        LogSearchHistoryService.logSearchHistory(request, response);
        System.out.println("search history sent to topic " + ConfigUtil.get("search.history.topic"));
    }

    private static boolean answers(URL url) {
        try (Socket socket = new Socket()) {
            // Connects with a one-second timeout. A URL without a port reports -1, so the scheme's
            // default is used, which is 80 for http; DEFAULT_URL gives 8080.
            socket.connect(new InetSocketAddress(url.getHost(), url.getPort() < 0 ? url.getDefaultPort() : url.getPort()), 1000);
            return true;
        } catch (Exception e) {
            // Any failure to connect, such as an unknown host or a timeout, counts as no answer.
            return false;
        }
    }
}
