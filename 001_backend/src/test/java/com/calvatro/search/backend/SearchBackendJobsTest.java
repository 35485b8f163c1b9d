/*
 * Drives each backend job end to end against the running application and database: dictionary
 * editing, file import and export, keyword relevance, rank groups, ordering rules, channels, brand
 * and category loading, the in-memory relevance reload and the full dump. Results are checked
 * through the JSON replies and by reading tables with jdbc or files under target/test-env. Tests
 * filter by the random company, or by its digits inside the terms, so rows left by other tests do
 * not disturb them.
 */
package com.calvatro.search.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.search.backend.api.service.DictFromDbToDiskServiceClient;
import com.calvatro.search.backend.api.service.RelQueryServiceClient;
import com.calvatro.search.backend.client.read.SOASearchBackendClient;
import com.calvatro.search.backend.model.Relevance;
import com.calvatro.search.backend.model.dto.DictionaryDTO;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;

/**
 * One test per job of the search backend, over HTTP (MockMvc) or through the running program's beans.
 */
class SearchBackendJobsTest extends BackendTestBase {

    /**
     * Same folder as global.config.path in BackendTestBase, so files the application writes and
     * reads are found here.
     */
    static final Path ENV = Paths.get("target/test-env");

    @LocalServerPort
    int port;
    @Autowired
    RelQueryServiceClient relQueryServiceClient;

    /**
     * Ordering by id gives insertion order, so asserted lists show the order in which terms
     * reached the main dictionary.
     */
    List<String> mainTerms() {
        return jdbc.queryForList("SELECT term FROM backend_main_dict WHERE company_id = ? ORDER BY id", String.class, company);
    }

    @Test
    void mainDictionary() throws Exception {
        assertEquals(0, post("/dictionarySource/addMainDict.do", Map.of("term", "苹果", "wordAttribute", "1")).get("code").asInt());
        // A second add of the same term is refused with the already-exists message instead of
        // making a second row.
        assertEquals("该词已经存在", post("/dictionarySource/addMainDict.do", Map.of("term", "苹果")).get("message").asText());
        JsonNode list = post("/dictionarySource/getMainDictList.do", Map.of("currentPage", 1, "itemPerPage", 10));
        assertEquals(1, list.get("total").asInt());
        long id = list.get("data").get(0).get("id").asLong();
        // Updating rewrites the term in its row, so the table then holds only the new term.
        assertEquals(0, post("/dictionarySource/updateMainDict.do", Map.of("id", id, "term", "香蕉")).get("code").asInt());
        assertEquals(List.of("香蕉"), mainTerms());
        // The body is the bare id text, which post sends unchanged.
        assertEquals(0, post("/dictionarySource/deleteMainDict.do", String.valueOf(id)).get("code").asInt());
        assertEquals(List.of(), mainTerms());
    }

    @Test
    void extendDictionary() throws Exception {
        // The values here are separated by a full-width comma, and the next checks show them split
        // on it.
        assertEquals(0, post("/dictionarySource/addExtendDict.do", Map.of("keyTerm", "手机", "valuesTerm", "华为手机，小米手机")).get("code").asInt());
        assertEquals("该词已经存在", post("/dictionarySource/addExtendDict.do", Map.of("keyTerm", "手机", "valuesTerm", "x")).get("message").asText());
        // Adding an extend entry also puts the key and each value into the main dictionary, key
        // first.
        assertEquals(List.of("手机", "华为手机", "小米手机"), mainTerms());
        JsonNode list = post("/dictionarySource/getExtendDictList.do", Map.of());
        assertEquals(1, list.get("total").asInt());
        long id = list.get("data").get(0).get("id").asLong();
        post("/dictionarySource/updateExtendDict.do", Map.of("id", id, "keyTerm", "手机", "valuesTerm", "华为手机,荣耀手机"));
        // The stored values keep the text as sent, here with an ASCII comma.
        assertEquals("华为手机,荣耀手机", post("/dictionarySource/getExtendDictList.do", Map.of()).get("data").get(0).get("valuesTerm").asText());
        // Only the new value 荣耀手机 joins the main dictionary; the dropped 小米手机 stays, so an update
        // adds terms but does not remove them.
        assertEquals(List.of("手机", "华为手机", "小米手机", "荣耀手机"), mainTerms());
        post("/dictionarySource/deleteExtendDict.do", String.valueOf(id));
        assertEquals(0, post("/dictionarySource/getExtendDictList.do", Map.of()).get("total").asInt());
    }

    @Test
    void synonymDictionary() throws Exception {
        assertEquals(0, post("/dictionarySource/addSynonymyDict.do", Map.of("terms", "番茄,西红柿")).get("code").asInt());
        assertEquals("该词已经存在", post("/dictionarySource/addSynonymyDict.do", Map.of("terms", "番茄,西红柿")).get("message").asText());
        // Each synonym term also becomes a main term, in order.
        assertEquals(List.of("番茄", "西红柿"), mainTerms());
        long id = post("/dictionarySource/getSynonymyDictList.do", Map.of()).get("data").get(0).get("id").asLong();
        post("/dictionarySource/updateSynonymyDict.do", Map.of("id", id, "terms", "番茄,西红柿,洋柿子"));
        JsonNode list = post("/dictionarySource/getSynonymyDictList.do", Map.of());
        assertEquals(1, list.get("total").asInt());
        assertEquals("番茄,西红柿,洋柿子", list.get("data").get(0).get("terms").asText());
        // The update adds only 洋柿子 to the main dictionary, since the first two are already there.
        assertEquals(List.of("番茄", "西红柿", "洋柿子"), mainTerms());
        post("/dictionarySource/deleteSynonymyDict.do", String.valueOf(id));
        assertEquals(0, post("/dictionarySource/getSynonymyDictList.do", Map.of()).get("total").asInt());
    }

    @Test
    void importFromFiles() throws Exception {
        // The application's constructor creates this folder under the config path, so writing into
        // it needs no mkdirs.
        Path dir = ENV.resolve("search-backend/search-backend-business");
        // The leading byte-order mark is stripped on import, as the asserted main term shows.
        Files.write(dir.resolve("main.dic"), ("\uFEFF主词" + company + "\n").getBytes(StandardCharsets.UTF_8));
        // a blank line and a line without "=" are passed over
        Files.write(dir.resolve("extend.dic"), ("键" + company + "=值a,值b\n\n无等号\n").getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("synonymy.dic"), ("同" + company + ",义\n").getBytes(StandardCharsets.UTF_8));
        // Each import reads its file from this folder and takes an empty body.
        for (String kind : new String[]{"Main", "Extend", "Synonymy"}) {
            assertEquals(0, post("/dictionarySource/import" + kind + ".do", "").get("code").asInt());
        }
        assertEquals(List.of("主词" + company), mainTerms());
        // Only the line with an equals sign becomes a row, and the value part keeps its comma.
        assertEquals("值a,值b", jdbc.queryForObject("SELECT values_term FROM backend_extend_dict WHERE company_id = ?", String.class, company));
        assertEquals("同" + company + ",义", jdbc.queryForObject("SELECT terms FROM backend_synonymy_dict WHERE company_id = ?", String.class, company));
    }

    @Test
    void exportToFiles() throws Exception {
        post("/dictionarySource/addMainDict.do", Map.of("term", "导出" + company));
        post("/dictionarySource/addExtendDict.do", Map.of("keyTerm", "扩" + company, "valuesTerm", "甲"));
        post("/dictionarySource/addSynonymyDict.do", Map.of("terms", "同" + company + ",乙"));
        // Rows for company + 1 go straight into the tables, so the checks below can show that the
        // export leaves them out.
        jdbc.update("INSERT INTO backend_extend_dict (company_id, key_term, values_term) VALUES (?, ?, '丙')", company + 1, "外" + company);
        jdbc.update("INSERT INTO backend_synonymy_dict (company_id, terms) VALUES (?, ?)", company + 1, "外" + company + ",丙");
        post("/dictionarySource/exportMain.do", Map.of());
        post("/dictionarySource/exportExtend.do", Map.of());
        post("/dictionarySource/exportSynonymy.do", Map.of());
        // main.dic lists exactly the five main terms that the three adds created, in insertion
        // order, and nothing else.
        assertEquals(List.of("导出" + company, "扩" + company, "甲", "同" + company, "乙"), Files.readAllLines(ENV.resolve("search/config/ik/main.dic")));
        assertTrue(Files.readAllLines(ENV.resolve("search/config/extend.dic")).contains("扩" + company + "=甲"));
        assertTrue(Files.readAllLines(ENV.resolve("search/config/synonymy.dic")).contains("同" + company + ",乙"));
        // another company's entries stay out
        assertFalse(Files.readAllLines(ENV.resolve("search/config/extend.dic")).contains("外" + company + "=丙"));
        assertFalse(Files.readAllLines(ENV.resolve("search/config/synonymy.dic")).contains("外" + company + ",丙"));

        // These GET exports take the company as a query value and write under
        // search/common/config, ending each line with a tab, as the next two checks show.
        assertEquals("Export Main Dictionary Successfully!", getText("/exportMainDict?companyId={c}", company));
        assertEquals("Export Extend Dictionary Successfully!", getText("/exportExtendDict?companyId={c}", company));
        assertTrue(Files.readAllLines(ENV.resolve("search/common/config/ik/surname.dic")).contains("导出" + company + "\t"));
        assertEquals(List.of("扩" + company + "=甲\t"), Files.readAllLines(ENV.resolve("search/common/config/extend.dic")));

        // soa.url points at this server's random port, so SOASearchBackendClient makes a real
        // Hessian call over HTTP to the exporter at /SOASearchBackendService instead of going
        // through MockMvc.
        System.setProperty("soa.url", "http://localhost:" + port);
        DictionaryDTO dto = new DictionaryDTO();
        dto.setCompanyId(company);
        assertTrue(SOASearchBackendClient.getInstance("test").exportSynonymyDict(dto));
        assertEquals(List.of("同" + company + ",乙\t"), Files.readAllLines(ENV.resolve("search/common/config/synonymy.dic")));
    }

    @Test
    void keywordRelevance() throws Exception {
        // Unlike the dictionary calls, relevance calls carry companyId in the body.
        Map<String, Object> rel = Map.of("keyword", "灯", "relObjectId", 7, "relObjectName", "台灯", "relType", 1, "relIndex", 0.5, "companyId", company);
        assertEquals(0, post("/relevance/addRelevance", rel).get("code").asInt());
        // The same relevance sent again is refused with a message instead of making a second row.
        assertEquals("该关联已存在", post("/relevance/addRelevance", rel).get("message").asText());
        JsonNode list = post("/relevance/getRelevanceList", Map.of("companyId", company)).get("data");
        assertEquals(1, list.size());
        assertEquals("台灯", list.get(0).get("relObjectName").asText());
        // The list names the id field relevanceId.
        int id = list.get(0).get("relevanceId").asInt();
        post("/relevance/updateRelevance", Map.of("relevanceId", id, "relIndex", 0.8));
        assertEquals(0.8, post("/relevance/getRelevanceList", Map.of("companyId", company)).get("data").get(0).get("relIndex").asDouble(), 1e-6);
        post("/relevance/deleteRelevance", String.valueOf(id));
        // An empty list comes back as a failure with a no-data message, not as an empty data
        // array.
        assertEquals("暂无数据", post("/relevance/getRelevanceList", Map.of("companyId", company)).get("message").asText());
    }

    long channelsAndRule() {
        // Two channels and one rank config with one range value; rank_value holds the JSON list of
        // rule values.
        jdbc.update("INSERT INTO backend_sys_channel (company_id, channel_code, channel_name) VALUES (?, 'app', 'App'), (?, 'web', 'Web')", company, company);
        jdbc.update("INSERT INTO backend_rank_config (company_id, rank_code, rank_name, rank_value) VALUES (?, 'stock', '库存', ?)",
                company, "[{\"key\":\"stock\",\"from\":0.1,\"to\":0.5,\"score\":1}]");
        return jdbc.queryForObject("SELECT id FROM backend_rank_config WHERE company_id = ?", Long.class, company);
    }

    /**
     * Saves a group with one channel and one ordering rule that carries its own values. It fails
     * the test with the whole reply when code is not 0, and returns the new group id from data.
     */
    long saveGroup(String name, String channel, long configId) throws Exception {
        Map<String, Object> rule = Map.of("rankConfigId", configId, "isDeleted", 0, "style", 2, "note", "n",
                "ruleValueList", List.of(Map.of("key", "stock", "from", 1, "to", 100, "score", 5)));
        JsonNode saved = post("/rankGroup/saveRankGroup.do", Map.of("rankGroupName", name,
                "channelList", List.of(Map.of("channelCode", channel)), "orderingRuleList", List.of(rule)));
        assertEquals(0, saved.get("code").asInt(), saved.toString());
        return saved.get("data").asLong();
    }

    @Test
    void rankGroups() throws Exception {
        long id = saveGroup("热销", "app", channelsAndRule());
        JsonNode page = post("/rankGroup/getRankGroupList.do", Map.of("pageNo", 1, "pageSize", 10)).get("data");
        assertEquals(1, page.get("totalNum").asInt());
        // The page shows the channel name, looked up from the code saved with the group.
        assertEquals("App", page.get("dataList").get(0).get("channelList").get(0).get("channelName").asText());
        JsonNode group = post("/rankGroup/getRankGroupById.do", Map.of("id", id)).get("data");
        assertEquals("热销", group.get("rankGroupName").asText());
        // A new group starts switched off; each changeGroupStatus call flips isAvailable, and the
        // first one answers true.
        assertEquals(0, group.get("isAvailable").asInt());
        assertTrue(post("/rankGroup/changeGroupStatus.do", Map.of("id", id)).get("data").asBoolean());
        assertEquals(1, post("/rankGroup/getRankGroupById.do", Map.of("id", id)).get("data").get("isAvailable").asInt());
        post("/rankGroup/changeGroupStatus.do", Map.of("id", id));
        assertEquals(0, post("/rankGroup/getRankGroupById.do", Map.of("id", id)).get("data").get("isAvailable").asInt());
    }

    @Test
    void orderingRules() throws Exception {
        // an empty list gives its total under the same key as a filled one
        assertEquals(0, post("/orderingRule/getOrderingRuleList.do", Map.of("pageNum", 1, "pageSize", 10)).get("data").get("totalItems").asInt());
        long configId = channelsAndRule();
        JsonNode page = post("/orderingRule/getOrderingRuleList.do", Map.of("pageNum", 1, "pageSize", 10)).get("data");
        assertEquals(1, page.get("totalItems").asInt());
        JsonNode rule = page.get("dataList").get(0);
        assertEquals("stock", rule.get("rankCode").asText());
        // The config itself reports style 3, while the group's copy below keeps the 2 it was saved
        // with.
        assertEquals(3, rule.get("style").asInt());
        // The stored bound 0.5 comes back as 50.0.
        assertEquals(50.0, rule.get("ruleValueList").get(0).get("to").asDouble(), 1e-9);

        long id = saveGroup("新品", "web", configId);
        JsonNode rules = post("/orderingRule/getOrderingRuleByGroupId.do", Map.of("rankGroupId", id)).get("data");
        assertEquals(1, rules.size());
        assertEquals("库存", rules.get(0).get("rankName").asText());
        assertEquals(2, rules.get(0).get("style").asInt());
        // The score 5 is the group's own value from saveGroup, not the config's score 1.
        assertEquals(5.0, rules.get(0).get("ruleValueList").get(0).get("score").asDouble(), 1e-9);
    }

    @Test
    void channels() throws Exception {
        channelsAndRule();
        // Both channels of this company come back, with code before name in each object.
        JsonNode channels = post("/channel/getChannelList.do", "").get("data");
        assertEquals(2, channels.size());
        assertTrue(channels.toString().contains("\"channelCode\":\"web\",\"channelName\":\"Web\""));
    }

    @Test
    void brandAndCategoryNames() throws Exception {
        String s = String.valueOf(company);
        jdbc.update("INSERT INTO backend_brand (name, chinese_name, english_name) VALUES (?, ?, ?)", "b" + s, "品牌" + s, "Brand" + s);
        // This brand's update_time lies before the date passed below, so the load leaves it out.
        jdbc.update("INSERT INTO backend_brand (name, update_time) VALUES (?, '2000-01-01')", "old" + s);
        jdbc.update("INSERT INTO backend_category (name) VALUES (?)", "类目" + s);
        // The load takes rows changed since one day ago, given in the form yyyy-MM-dd HH:mm:ss.
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 86_400_000L));
        assertEquals("{\"code\":0,\"data\":\"loadBrandCategoryNames success!\"}", getText("/backend/loadAllBrandCategoryNames?date={d}", since));
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT term, company_id, word_attribute, e_word_attribute FROM backend_main_dict WHERE term LIKE ? ORDER BY term", "%" + s);
        // The brand name and Chinese name become main terms under company 0 with both attributes
        // 0, and the category name gets e_word_attribute 1. The English name becomes no main term,
        // and the old brand is absent.
        assertEquals("[{term=b" + s + ", company_id=0, word_attribute=0, e_word_attribute=0}, {term=品牌" + s
                + ", company_id=0, word_attribute=0, e_word_attribute=0}, {term=类目" + s + ", company_id=0, word_attribute=0, e_word_attribute=1}]",
                rows.toString());
        // The brand's Chinese and English names form one synonym entry under company 0.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM backend_synonymy_dict WHERE company_id = 0 AND terms = ?", Integer.class,
                "品牌" + s + ",Brand" + s));
    }

    @Test
    void relevanceInMemoryAndFullDump() throws Exception {
        post("/relevance/addRelevance", Map.of("keyword", "灯", "relObjectId", 9, "relObjectName", "灯具", "relType", 1, "relIndex", 1, "companyId", company));
        List<Relevance> found = List.of();
        // Polls up to 50 times, 100 ms apart (about 5 seconds in all), because the new relevance
        // reaches RelLoadUtil's memory only on its next reload.
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(100);
            // The cast is exact because company stays below 1,000,000,000, under the int maximum.
            found = relQueryServiceClient.getRelevanceListForCate("灯", (int) company);
        }
        assertEquals(1, found.size());
        assertEquals("灯具", found.get(0).getRelObjectName());

        // seq_1_to_200000 is a MariaDB sequence table, so this adds 200,000 main terms named dump1
        // to dump200000, and the dump check looks for the last one.
        jdbc.update("INSERT INTO backend_main_dict (company_id, term) SELECT ?, CONCAT('dump', seq) FROM seq_1_to_200000", company);
        post("/dictionarySource/addExtendDict.do", Map.of("keyTerm", "全" + company, "valuesTerm", "量"));
        // The full dump writes under the snapshot folder that the constructor creates.
        Path snapshot = ENV.resolve("snapshot/search/config");
        try {
            DictFromDbToDiskServiceClient.getInstance().exportDictFromDbToDisk();
            assertTrue(Files.readAllLines(snapshot.resolve("analysis-ik/main.dic")).contains("dump200000"));
            assertTrue(Files.readAllLines(snapshot.resolve("extend.dic")).contains("全" + company + "=量"));
            assertTrue(Files.exists(snapshot.resolve("synonymy.dic")));

            // an entry that cannot be written fails the export
            jdbc.update("INSERT INTO backend_extend_dict (company_id, key_term) VALUES (?, ?)", company, "空" + company);
            // The extend row inserted above has no values_term, and the dump throws instead of
            // writing it.
            assertThrows(RuntimeException.class, () -> DictFromDbToDiskServiceClient.getInstance().exportDictFromDbToDisk());
        } finally {
            // Cleanup runs even after a failed assert. It removes the 200,000 terms and the row
            // without values, so later full dumps do not meet them.
            jdbc.update("DELETE FROM backend_main_dict WHERE company_id = ?", company);
            jdbc.update("DELETE FROM backend_extend_dict WHERE company_id = ?", company);
        }
    }
}
