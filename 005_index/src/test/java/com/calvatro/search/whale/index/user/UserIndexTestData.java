package com.calvatro.search.whale.index.user;

import com.calvatro.common.DateUtil;
import com.calvatro.search.whale.common.util.AESUtils;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.es.request.ESSearchRequest;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elasticsearch.action.admin.indices.refresh.RefreshRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Users of one company in every table the user chain reads, and reading their documents back.
 */
class UserIndexTestData {

    static final String KEY = "<AES_KEY>";
    static final String[] TABLES = {"org_info", "user_info", "user_address", "user_social_account", "user_guider",
            "user_favorite_mp", "user_cart_mp", "user_channel", "user_member", "user_account", "user_group_member",
            "user_login", "user_finance_account", "area", "bi_label", "bi_label_relation"};
    static final String[] BI_TABLES = {"bi.user_profile_", "bi.user_profile_system_", "bi.user_profile_channel_"};

    /**
     * The days whose BI tables the chain may read: the one set, and today, which a workflow sets.
     */
    static Set<String> biDays() {
        String today = DateUtil.getCurrentDateString("yyyyMMdd");
        Set<String> days = new LinkedHashSet<>();
        days.add(ConfigUtil.get("label_user_data_dt", today));
        days.add(today);
        return days;
    }

    static void clean(JdbcTemplate jdbc, long company) {
        for (String table : TABLES) {
            jdbc.update("DELETE FROM " + table + " WHERE company_id = ?", company);
        }
        for (String day : biDays()) {
            for (String table : BI_TABLES) {
                jdbc.execute("CREATE TABLE IF NOT EXISTS " + table + day + " LIKE " + table.substring(0, table.length() - 1));
                jdbc.update("DELETE FROM " + table + day + " WHERE company_id = ?", company);
            }
        }
    }

    static void user(JdbcTemplate jdbc, long company, long id, String mobile, String birthday, String name) throws Exception {
        jdbc.update("INSERT INTO user_info (id, mobile, birthday, identity_card_name, company_id) VALUES (?, ?, ?, ?, ?)",
                id, AESUtils.encrypt(mobile, KEY), birthday, name, company);
    }

    static void label(JdbcTemplate jdbc, long company, long id, String code, String parent, Integer type, int deputyType) {
        jdbc.update("INSERT INTO bi_label (id, label_code, parent_label_code, label_type, label_classify_deputy_type, relevance_object, company_id)"
                + " VALUES (?, ?, ?, ?, ?, 1, ?)", id, code, parent, type, deputyType, company);
    }

    /**
     * One row in each day's BI table (bi.user_profile_, _system_ or _channel_), columns and values
     * alternating.
     */
    static void bi(JdbcTemplate jdbc, String table, Object... columnsAndValues) {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            columns.add((String) columnsAndValues[i]);
            values.add(columnsAndValues[i + 1]);
        }
        String marks = String.join(", ", java.util.Collections.nCopies(values.size(), "?"));
        for (String day : biDays()) {
            jdbc.update("INSERT INTO " + table + day + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")", values.toArray());
        }
    }

    /**
     * The user's document in the user alias, null when there is none.
     */
    static Map<String, Object> doc(long userId) throws Exception {
        SearchHit hit = hit(UserProfileIndexConstants.index_alias, userId);
        return hit == null ? null : hit.getSourceAsMap();
    }

    static SearchHit hit(String index, long userId) throws Exception {
        ESClient.getClient().indices().refresh(new RefreshRequest(index), RequestOptions.DEFAULT);
        ESSearchRequest request = new ESSearchRequest(index, "user");
        request.setQueryBuilder(QueryBuilders.termQuery("user_id", userId));
        SearchHit[] hits = ESService.search(request).getHits().getHits();
        return hits.length == 0 ? null : hits[0];
    }
}
