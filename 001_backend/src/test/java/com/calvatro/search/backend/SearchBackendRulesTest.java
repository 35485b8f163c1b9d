/*
 * Integration tests that drive the backend's HTTP endpoints through post and getText and check
 * stored rows with jdbc, keyed by the test's company. The dictionary tests add terms and then read
 * back a page or the rows. The rank group test first creates channels in backend_sys_channel,
 * because the conflict message names a channel by its stored name. The relevance test builds its
 * loader by hand with a mocked reader and calls no endpoint. Each assertion fixes either a reply
 * field (code, message, data) or the exact rows a call leaves behind.
 */
package com.calvatro.search.backend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calvatro.search.backend.api.util.RelLoadUtil;
import com.calvatro.search.backend.business.read.manage.RelevanceReadManage;
import com.calvatro.search.backend.model.Relevance;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;

/**
 * The rules the backend jobs rest on: paging, duplicate checks, the channel conflict of rank groups,
 * the category picker's parent names, the date of the brand/category load and the relevance loaded at start.
 */
class SearchBackendRulesTest extends BackendTestBase {

    @Test
    void pagingGivesTheRequestedPageAndTheFullTotal() throws Exception {
        for (String term : new String[]{"一", "二", "三"}) {
            post("/dictionarySource/addMainDict.do", Map.of("term", term));
        }
        // Three rows at two per page: page 1 holds 一 and 二, page 2 holds only 三, and total still
        // counts all three.
        JsonNode page = post("/dictionarySource/getMainDictList.do", Map.of("currentPage", 2, "itemPerPage", 2));
        assertEquals(3, page.get("total").asInt());
        assertEquals(1, page.get("data").size());
        assertEquals("三", page.get("data").get(0).get("term").asText());
    }

    @Test
    void duplicateTermsAreRefusedPerCompany() throws Exception {
        post("/dictionarySource/addMainDict.do", Map.of("term", "甲"));
        post("/dictionarySource/addMainDict.do", Map.of("term", "乙"));
        JsonNode rows = post("/dictionarySource/getMainDictList.do", Map.of()).get("data");
        // The first row must be 甲: the second update keeps 甲 and succeeds, which it would not if
        // this row held 乙.
        long first = rows.get(0).get("id").asLong();
        // renaming to a term another row holds is refused; keeping its own term is not
        assertEquals("该词已经存在", post("/dictionarySource/updateMainDict.do", Map.of("id", first, "term", "乙")).get("message").asText());
        assertEquals(0, post("/dictionarySource/updateMainDict.do", Map.of("id", first, "term", "甲", "wordAttribute", "2")).get("code").asInt());
        // the extend dictionary's words already in the main dictionary are not added twice
        post("/dictionarySource/addExtendDict.do", Map.of("keyTerm", "甲", "valuesTerm", "乙,丙"));
        // Only 丙 is new here, because 甲 and 乙 are already in the dictionary, so the company ends
        // with three rows in id order.
        assertEquals(List.of("甲", "乙", "丙"), jdbc.queryForList("SELECT term FROM backend_main_dict WHERE company_id = ? ORDER BY id", String.class, company));
        // another company may hold the same term
        com.calvatro.user.client.api.DomainContainer.setCompanyId(company + 1);
        assertEquals(0, post("/dictionarySource/addMainDict.do", Map.of("term", "甲")).get("code").asInt());
    }

    /**
     * Saves a rank group with one channel and no ordering rules and returns the new group's id
     * from the reply's data.
     */
    long group(String name, String channel) throws Exception {
        return post("/rankGroup/saveRankGroup.do", Map.of("rankGroupName", name, "channelList", List.of(Map.of("channelCode", channel)),
                "orderingRuleList", List.of())).get("data").asLong();
    }

    @Test
    void aChannelHeldByAnotherLiveGroupIsRefused() throws Exception {
        // Both channels need rows because the conflict message uses channel_name, App, not the
        // code app.
        jdbc.update("INSERT INTO backend_sys_channel (company_id, channel_code, channel_name) VALUES (?, 'app', 'App'), (?, 'web', 'Web')", company, company);
        long a = group("A", "app");
        // changeGroupStatus toggles: this call puts A live, and the later call on A takes it off
        // again.
        post("/rankGroup/changeGroupStatus.do", Map.of("id", a));
        long b = group("B", "app");
        // B shares app with the live A, so the switch is refused and B's isAvailable stays 0.
        assertEquals("当前规则的App渠道与其它规则冲突!", post("/rankGroup/changeGroupStatus.do", Map.of("id", b)).get("message").asText());
        assertEquals(0, post("/rankGroup/getRankGroupById.do", Map.of("id", b)).get("data").get("isAvailable").asInt());

        long c = group("C", "web");
        post("/rankGroup/changeGroupStatus.do", Map.of("id", c));
        // Saving the live C with app added is refused as well, because A still holds app, so the
        // check also runs on save.
        JsonNode taken = post("/rankGroup/saveRankGroup.do", Map.of("id", c, "rankGroupName", "C", "channelList",
                List.of(Map.of("channelCode", "web"), Map.of("channelCode", "app")), "orderingRuleList", List.of()));
        assertEquals("当前规则的App渠道与其它规则冲突!", taken.get("message").asText());
        // once A is off, B may go live
        post("/rankGroup/changeGroupStatus.do", Map.of("id", a));
        assertEquals(true, post("/rankGroup/changeGroupStatus.do", Map.of("id", b)).get("data").asBoolean());
        assertEquals(null, post("/rankGroup/saveRankGroup.do", Map.of("rankGroupName", "D", "channelList", List.of())).get("data").textValue());
    }

    @Test
    void categoryPickerQualifiesOnlyRepeatedNamesWithTheirParent() throws Exception {
        // ids keeps each parent's id, read back with MAX(id) right after that parent's insert.
        long[] ids = new long[2];
        String[] parents = {"电器", "家具"};
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO backend_category (name, company_id) VALUES (?, ?)", parents[i], company);
            ids[i] = jdbc.queryForObject("SELECT MAX(id) FROM backend_category", Long.class);
        }
        // Children: 沙发 and 桌子 under 家具, and 灯 once under each parent, so 灯 is the only repeated
        // name.
        jdbc.update("INSERT INTO backend_category (name, parent_id, company_id) VALUES ('沙发', ?, ?), ('灯', ?, ?), ('桌子', ?, ?), ('灯', ?, ?)",
                ids[1], company, ids[0], company, ids[1], company, ids[1], company);
        JsonNode categories = post("/relevance/getCategories", Map.of("companyId", company)).get("data");
        List<String> views = new ArrayList<>();
        categories.forEach(c -> views.add(c.get("view").asText()));
        // Sorting in natural String order keeps the assertion independent of the order the
        // endpoint returns.
        views.sort(null);
        // Only the two 灯 rows become parent-->name; names that occur once, parents included, show
        // bare.
        assertEquals(List.of("家具", "家具-->灯", "桌子", "沙发", "电器", "电器-->灯"), views);
        // A name filter that matches no category is reported as a failure in the reply's message.
        assertEquals("查询类目失败", post("/relevance/getCategories", Map.of("companyId", company, "name", "无此类目")).get("message").asText());
    }

    @Test
    void relevanceIsInMemoryFromTheStartNotOneIntervalLater() throws Exception {
        Relevance relevance = new Relevance();
        relevance.setKeyword("启动" + company);
        RelevanceReadManage relevanceReadManage = mock(RelevanceReadManage.class);
        when(relevanceReadManage.getRelevances(any())).thenReturn(List.of(relevance));
        // Built with BeanUtils outside any Spring context, so init runs only because it is called
        // below.
        RelLoadUtil relLoadUtil = BeanUtils.instantiateClass(RelLoadUtil.class);
        relLoadUtil.setRelevanceReadManage(relevanceReadManage);
        // 900000 ms is fifteen minutes, and the assertion runs right after init, so a first load
        // put off by one interval would leave no entry for the keyword.
        relLoadUtil.setRefreshTime(900000);
        relLoadUtil.init();
        assertEquals(List.of(relevance), relLoadUtil.getRelevanceMap().get("启动" + company));
    }

    @Test
    void brandCategoryLoadNeedsAWellFormedDate() throws Exception {
        // Both error replies are compared as whole JSON strings, so field order and wording must
        // match exactly.
        assertEquals("{\"code\":-1,\"message\":\"yyyy-MM-dd hh:mm:ss date is required!\"}", getText("/backend/loadAllBrandCategoryNames"));
        assertEquals("{\"code\":-1,\"message\":\"date format error! 'yyyy-MM-dd hh:mm:ss' date is required!\"}",
                getText("/backend/loadAllBrandCategoryNames?date=2020/01/01"));
        // the date is read on the 24-hour clock: 12:30 comes after 06:00 and before 13:00
        String s = String.valueOf(company);
        // The brand names end in the company id, so the LIKE query below sees only this test's
        // rows.
        jdbc.update("INSERT INTO backend_brand (name, update_time) VALUES (?, '2031-03-04 06:00:00'), (?, '2031-03-04 13:00:00')", "early" + s, "late" + s);
        // Read as a 12-hour hh value, 12 means hour 0, so 00:30 would let both rows through; only
        // late passing shows the hour is taken as 12:30.
        getText("/backend/loadAllBrandCategoryNames?date={d}", "2031-03-04 12:30:00");
        // Loaded brand names become terms in backend_main_dict; here only late, updated after
        // 12:30, is taken.
        assertEquals(List.of("late" + s), jdbc.queryForList("SELECT term FROM backend_main_dict WHERE term LIKE ?", String.class, "%" + s));
    }
}
