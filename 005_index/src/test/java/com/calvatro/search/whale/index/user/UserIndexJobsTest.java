/*
 * Integration tests of the user profile index jobs, run in a fixed order through the HTTP
 * endpoints and the RabbitMQ consumers against MariaDB and Elasticsearch. PER_CLASS lifecycle lets
 * data and clean be instance methods that run once: data seeds one company's users, guide link,
 * area, member, account, group, channel, label and BI rows and reloads the company's caches, and
 * clean deletes them along with this run's queues and exchanges. Order 1 runs the full build that
 * creates the alias; the later tests write through that alias and read documents back with doc.
 * The jobs' shared lock is cleared through reflection before each full build, because the tests
 * cannot wait for it to expire. MQ effects are asynchronous, so those tests poll with await until
 * the expected document appears.
 */
package com.calvatro.search.whale.index.user;

import static com.calvatro.search.whale.index.user.UserIndexTestData.bi;
import static com.calvatro.search.whale.index.user.UserIndexTestData.doc;
import static com.calvatro.search.whale.index.user.UserIndexTestData.label;
import static com.calvatro.search.whale.index.user.UserIndexTestData.user;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvatro.common.DateUtil;
import com.calvatro.mq.common.MqConnection;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.DistributeLockUtil;
import com.calvatro.search.whale.common.util.MappingFileUtil;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.es.api.ESClient;
import com.calvatro.search.whale.es.api.ESService;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.user.build.UserProfileIncIndexProcessorBuilder;
import com.calvatro.search.whale.index.user.consumer.BaseUserProfileUpdateConsumer;
import com.calvatro.search.whale.index.user.consumer.ManualLabelIndexUpdateConsumer;
import com.calvatro.search.whale.index.user.consumer.UserProfileUpdateConsumer;
import com.calvatro.search.whale.index.user.realtime.UserProfileIndexSwitcher;
import com.rabbitmq.client.Channel;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.elasticsearch.action.admin.indices.alias.get.GetAliasesRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The user index jobs through the index service (HTTP and its MQ consumers), against MariaDB,
 * RabbitMQ and Elasticsearch, with a company's users, labels and BI rows made here. In order: the
 * full build makes the alias the later jobs write through.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UserIndexJobsTest {

    /**
     * USER is the customer whose document most assertions read, GUIDE is linked as USER's guide,
     * and VIP and GOLD are manual label ids.
     */
    static final long COMPANY = 98001L, USER = 980011L, GUIDE = 980012L, VIP = 980021L, GOLD = 980022L;
    static final String ALIAS = UserProfileIndexConstants.index_alias, PRE = UserProfileIndexConstants.indexName_pre;
    /**
     * The reply body of a job endpoint that accepted the request.
     */
    static final String OK = "{'operate':'successful'}";

    @Autowired
    TestRestTemplate http;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    UserProfileIndexSwitcher switcher;

    /**
     * The consumers are injected only so clean can work out the names of the queues they created.
     */
    @Autowired
    BaseUserProfileUpdateConsumer baseUserProfileUpdateConsumer;

    @Autowired
    UserProfileUpdateConsumer userProfileUpdateConsumer;

    /**
     * The topic names come from configuration; the same values are used to publish messages and to
     * delete exchanges.
     */
    @Value("${user.base.topic}")
    String baseUserTopic;

    @Value("${user.profile.topic}")
    String userProfileTopic;

    @Value("${user.manual.label.topic}")
    String manualLabelTopic;

    @Value("${user.workflow.topic}")
    String workflowTopic;

    @BeforeAll
    void data() throws Exception {
        // Cleans first, so rows left by an aborted run do not collide with the inserts below.
        UserIndexTestData.clean(jdbc, COMPANY);
        jdbc.update("INSERT INTO org_info (id, merchant_id, company_id) VALUES (980010, 1, ?)", COMPANY);
        // A birth date 35 years back puts USER in the age level "30-39"; GUIDE has none and is
        // expected to get "未填写".
        user(jdbc, COMPANY, USER, "13800000001", LocalDate.now().minusYears(35).toString(), "张三");
        user(jdbc, COMPANY, GUIDE, "13800000002", null, "李导购");
        // Makes USER a customer of GUIDE, which the increment test relies on when it reindexes
        // GUIDE.
        jdbc.update("INSERT INTO user_guider (user_id, guider_id, company_id) VALUES (?, ?, ?)", USER, GUIDE, COMPANY);
        // A province and one of its districts; USER's address uses both codes, and the full build
        // is expected to resolve them to these names.
        jdbc.update("INSERT INTO area (code, name, parent_code, company_id) VALUES (310000, '上海市', 0, ?), (310101, '黄浦区', 310000, ?)", COMPANY, COMPANY);
        jdbc.update("INSERT INTO user_address (user_id, province_code, area_code, company_id) VALUES (?, 310000, 310101, ?)", USER, COMPANY);
        jdbc.update("INSERT INTO user_member (user_id, user_level_id, level_name, user_type_id, type_code, type_name, company_id) VALUES (?, 1, '金卡', 2, 'vip', '会员', ?)", USER, COMPANY);
        jdbc.update("INSERT INTO user_account (user_id, type, amount_balance, amount_freeze, company_id) VALUES (?, 1, 100.9, 0.5, ?)", USER, COMPANY);
        jdbc.update("INSERT INTO user_group_member (user_id, group_id, company_id) VALUES (?, 7, ?)", USER, COMPANY);
        jdbc.update("INSERT INTO user_channel (user_id, channel_code, sys_code, company_id) VALUES (?, 'app', 's1', ?)", USER, COMPANY);
        // The first test's assertions show where each label lands: the one created with 1 in
        // factLabelCodes_search, with 2 in modelLabelCodes_search, and with 4 in
        // manualLabelCodes_search.
        label(jdbc, COMPANY, 980001, "ageBracket", null, null, 1);
        label(jdbc, COMPANY, 980002, "recentMonthConsumptionFrequency", null, null, 2);
        label(jdbc, COMPANY, 980003, "manual", null, null, 4);
        label(jdbc, COMPANY, VIP, "vip", "manual", 2, 4);
        // Attaching VIP to USER is what puts VIP's id into manual_label_id_search.
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (?, ?, ?)", VIP, USER, COMPANY);
        // The values 3 and "孕期" set here are expected back in the document as rec_one_mon_tra_cou
        // and user_topic2.
        bi(jdbc, "bi.user_profile_", "user_id", USER, "company_id", COMPANY, "rec_one_mon_tra_cou", 3, "user_topic2", "孕期");
        bi(jdbc, "bi.user_profile_channel_", "user_id", USER, "company_id", COMPANY, "channel_code", "app", "create_order_num", 2);
        // the label and area caches of the company, which the service loads at its start
        CompanyDBCacheManager.instance.reload(COMPANY);
    }

    @AfterAll
    void clean() throws Exception {
        UserIndexTestData.clean(jdbc, COMPANY);
        // this run's topics (named by its process id) and their queues go with it
        Map<String, String> queues = new HashMap<>();
        // Each queue is named by its topic, a dot and the consumer id; the exchange is named by
        // the topic alone.
        queues.put(baseUserTopic, baseUserProfileUpdateConsumer.genConsumerIdWithSuffix(BaseUserProfileUpdateConsumer.INDEX_CONSUMER_SUFFIX));
        queues.put(userProfileTopic, userProfileUpdateConsumer.genConsumerIdWithSuffix(UserProfileUpdateConsumer.INDEX_CONSUMER_SUFFIX));
        queues.put(manualLabelTopic, ManualLabelIndexUpdateConsumer.genDefaultConsumerId());
        queues.put(workflowTopic, "whale-index-user");
        // try-with-resources closes the channel even when a delete throws.
        try (Channel channel = MqConnection.get().createChannel()) {
            for (Map.Entry<String, String> queue : queues.entrySet()) {
                channel.queueDelete(queue.getKey() + "." + queue.getValue());
                channel.exchangeDelete(queue.getKey());
            }
        }
    }

    /**
     * Polls every 300 ms and fails once 60 seconds have passed, naming what it waited for; MQ
     * consumers apply updates asynchronously, so a plain assertion right after send would race
     * them.
     */
    static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            Thread.sleep(300);
        }
    }

    /**
     * As when the lock's 120 seconds have passed.
     */
    static void releaseLock() throws Exception {
        // LOCKS is a private static map, so it is reached by reflection; removing the
        // "user-fullindex" key lets a new full build start at once.
        Field locks = DistributeLockUtil.class.getDeclaredField("LOCKS");
        locks.setAccessible(true);
        ((Map<?, ?>) locks.get(null)).remove("user-fullindex");
    }

    static Set<String> aliased() throws Exception {
        return ESClient.getClient().indices().getAlias(new GetAliasesRequest(ALIAS), RequestOptions.DEFAULT).getAliases().keySet();
    }

    static Set<String> indexes() throws Exception {
        GetIndexRequest request = new GetIndexRequest(PRE + "_*");
        // Checks first whether any index matches, so an empty set is returned when none does.
        if (!ESClient.getClient().indices().exists(request, RequestOptions.DEFAULT)) {
            return new HashSet<>();
        }
        return new HashSet<>(Arrays.asList(ESClient.getClient().indices().get(request, RequestOptions.DEFAULT).getIndices()));
    }

    void send(String topic, String json) {
        Producer.getInstance().send(Destination.topic(topic), json);
    }

    @Test
    @Order(1)
    void fullIndexBuildsADatedIndexThroughTheWholeChainAndPointsTheAliasAtItWhileASecondRequestQueuesNothing() throws Exception {
        // Clears any lock left from an earlier run so this request can start a build.
        releaseLock();
        // The indexes that exist beforehand, so the index this build makes can be picked out
        // afterwards.
        Set<String> before = indexes();
        assertEquals(OK, http.getForObject("/user-fullindex", String.class));
        // The second request also gets the success reply, but the check below shows it starts no
        // second build.
        assertEquals(OK, http.getForObject("/user-fullindex", String.class));
        // Waits until the alias points at an index that did not exist before.
        await("the alias on a new index", () -> !aliased().isEmpty() && !before.contains(aliased().iterator().next()));
        String built = aliased().iterator().next();
        // Gives a second build, if one had been started, time to create its index before the
        // indexes are compared.
        Thread.sleep(2000);
        Set<String> created = indexes();
        created.removeAll(before);
        assertEquals(new HashSet<>(Arrays.asList(built)), created, "the second request within the lock's time queued no build");
        assertTrue(UserProfileIncIndexProcessorBuilder.getIndexInfoList().isEmpty(), "the build's index is unregistered");

        Map<String, Object> user = doc(USER);
        // The last 19 characters of the index name are its version, for example
        // "2000-01-01_00-00-00", and the build writes that value as the document's updateTime.
        assertEquals(built.substring(built.length() - 19), user.get("updateTime"));
        assertEquals("13800000001", user.get("mobile"));
        assertEquals("30-39", user.get("age_level_str"));
        assertEquals("金卡", user.get("level_name"));
        assertEquals(100, user.get("access_points"));
        assertEquals("7", user.get("group_id_search"));
        assertEquals("上海市", user.get("province_name"));
        assertEquals("黄浦区", user.get("area_name"));
        assertEquals("app", user.get("channelCodes_search"));
        assertEquals(3, user.get("rec_one_mon_tra_cou"));
        assertEquals("孕期", user.get("user_topic2"));
        assertEquals("ageBracket", user.get("factLabelCodes_search"));
        assertEquals("recentMonthConsumptionFrequency", user.get("modelLabelCodes_search"));
        // The codes are joined by spaces in no fixed order, so they are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("vip", "manual")), new HashSet<>(Arrays.asList(((String) user.get("manualLabelCodes_search")).split(" "))));
        assertEquals(String.valueOf(VIP), user.get("manual_label_id_search"));
        assertEquals("app", ((Map<?, ?>) ((List<?>) user.get("channel_user_list")).get(0)).get("channel_code"));
        assertEquals("未填写", doc(GUIDE).get("age_level_str"));
    }

    @Test
    @Order(2)
    void incIndexReindexesTheUsersWithTheGuidesCustomersIntoTheAliasAndARegisteredIndex() throws Exception {
        String url = "/user-incindex?id=" + GUIDE + "&companyId=" + COMPANY;
        // Without isSendIndexRequest, nothing is written and the reply body is the text "null".
        assertEquals("null", http.getForObject(url, String.class), "nothing is sent without isSendIndexRequest");

        String building = PRE + "_2000-01-02_00-00-00";
        ESService.deleteIndex(building);
        // Stands for the index of a full build in progress, created from the user mapping file
        // after any leftover copy is deleted.
        switcher.createIndex("2000-01-02_00-00-00", PRE, MappingFileUtil.readMappingJsonFileFromFolder("user_profile_mapping.json", "user"));
        // Changes USER's name before reindexing, so the new name shows which documents were
        // rewritten.
        jdbc.update("UPDATE user_info SET identity_card_name = '王五' WHERE id = ?", USER);
        UserProfileIncIndexProcessorBuilder.registe(building, "user");
        try {
            String reply = http.getForObject(url + "&isSendIndexRequest=true", String.class);
            // Only GUIDE is named in the request; USER is in the reply because the user_guider row
            // makes USER one of GUIDE's customers.
            assertTrue(reply.contains("\"user_id\":" + GUIDE) && reply.contains("\"user_id\":" + USER), "the guide's customer is added: " + reply);
        } finally {
            UserProfileIncIndexProcessorBuilder.remove(building, "user");
        }
        assertEquals("王五", doc(USER).get("identity_card_name"));
        // A reindex rebuilds the whole document from the database, so fields the request did not
        // touch keep their values.
        assertEquals("金卡", doc(USER).get("level_name"));
        // The registered index received the same rewritten document as the alias.
        assertEquals("王五", UserIndexTestData.hit(building, USER).getSourceAsMap().get("identity_card_name"));
        ESService.deleteIndex(building);
    }

    @Test
    @Order(3)
    void aBaseUserMessageReindexesTheUsersItNames() throws Exception {
        jdbc.update("UPDATE user_info SET identity_card_name = '赵六' WHERE id = ?", USER);
        send(baseUserTopic, "{\"userId\":" + USER + ",\"companyId\":" + COMPANY + "}");
        await("the new name", () -> "赵六".equals(doc(USER).get("identity_card_name")));
        // The consumer stores each message it receives; the rows are deleted afterwards so they do
        // not pile up across runs.
        assertTrue(jdbc.queryForObject("SELECT COUNT(*) FROM search_update_message WHERE type = 'user' AND sub_type = 'base_user'"
                + " AND company_id = ? AND content LIKE ?", Integer.class, COMPANY, "%" + USER + "%") > 0, "the message is stored");
        jdbc.update("DELETE FROM search_update_message WHERE company_id = ?", COMPANY);
    }

    @Test
    @Order(4)
    void aUserProfileMessageUpdatesANamedFieldOrTheGroupIdsInPlaceOrReindexesTheUsers() throws Exception {
        // part_field_update writes the given value into the document field without touching the
        // database, where level_name stays "金卡".
        send(userProfileTopic, "{\"companyId\":" + COMPANY + ",\"userUpdateWay\":\"part_field_update\",\"userUpdateDataList\":"
                + "[{\"userId\":" + USER + ",\"field\":\"level_name\",\"value\":\"白金卡\"}]}");
        await("the field", () -> "白金卡".equals(doc(USER).get("level_name")));

        jdbc.update("INSERT INTO user_group_member (user_id, group_id, company_id) VALUES (?, 9, ?)", USER, COMPANY);
        // The group_id message names the group by refId; USER's document is expected to list both
        // groups, 7 and 9.
        send(userProfileTopic, "{\"companyId\":" + COMPANY + ",\"userUpdateType\":\"group_id\",\"refId\":9}");
        await("the group ids", () -> new HashSet<>(Arrays.asList("7", "9")).equals(new HashSet<>(Arrays.asList(((String) doc(USER).get("group_id_search")).split(" ")))));
        // level_name still shows the value from the partial update, so the group update rewrote
        // only the group ids.
        assertEquals("白金卡", doc(USER).get("level_name"), "only the group ids changed");

        jdbc.update("UPDATE user_info SET identity_card_name = '孙七' WHERE id = ?", USER);
        // A message with userIds reindexes the named users from the database, so level_name
        // returns to the database value.
        send(userProfileTopic, "{\"companyId\":" + COMPANY + ",\"userIds\":[" + USER + "]}");
        await("the re-indexed user", () -> "孙七".equals(doc(USER).get("identity_card_name")));
        assertEquals("金卡", doc(USER).get("level_name"), "re-indexed from the database");
    }

    @Test
    @Order(5)
    void aManualLabelMessagePutsTheUsersManualLabelIdsAndCodesIntoTheirDocuments() throws Exception {
        // GOLD is created with 1 where VIP has 2, and is expected in combine_label_id_search,
        // while VIP stays in manual_label_id_search.
        label(jdbc, COMPANY, GOLD, "gold", "manual", 1, 4);
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (?, ?, ?)", GOLD, USER, COMPANY);
        send(manualLabelTopic, "{\"companyId\":" + COMPANY + ",\"labelIds\":[" + GOLD + "]}");
        await("the combine label", () -> String.valueOf(GOLD).equals(doc(USER).get("combine_label_id_search")));
        Map<String, Object> user = doc(USER);
        assertEquals(String.valueOf(VIP), user.get("manual_label_id_search"));
        // The merge field is expected to hold both the manual id and the combine id.
        assertEquals(new HashSet<>(Arrays.asList(String.valueOf(VIP), String.valueOf(GOLD))),
                new HashSet<>(Arrays.asList(((String) user.get("manual_combine_label_id_merge_search")).split(" "))));
        assertTrue(Arrays.asList(((String) user.get("manualLabelCodes_search")).split(" ")).containsAll(Arrays.asList("gold", "vip", "manual")),
                (String) user.get("manualLabelCodes_search"));

        // a second update reads the ids back from the document and writes each once
        label(jdbc, COMPANY, 980023L, "silver", "manual", 2, 4);
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (?, ?, ?)", 980023L, USER, COMPANY);
        send(manualLabelTopic, "{\"companyId\":" + COMPANY + ",\"labelIds\":[980023]}");
        // Polls until the new label's id appears in the document, meaning the second update has
        // been applied.
        await("the second label", () -> ((String) doc(USER).get("manual_label_id_search")).contains("980023"));
        List<String> codes = Arrays.asList(((String) doc(USER).get("manualLabelCodes_search")).split(" "));
        // The codes field holds no duplicates when the list and its set have the same size.
        assertEquals(new HashSet<>(codes).size(), codes.size(), "no code twice: " + codes);
    }

    @Test
    @Order(6)
    void aSuccessfulWorkflowMessageRecordsTodayAsTheBiDayAndStartsAFullIndex() throws Exception {
        // The lock taken by the first test may still be held, so it is cleared before the workflow
        // message starts another full build.
        releaseLock();
        String before = aliased().iterator().next();
        // A workflow message with status success starts a full build, which shows up as the alias
        // moving to a new index.
        send(workflowTopic, "{\"workflowStatus\":\"success\"}");
        await("the alias on a new index", () -> !before.equals(aliased().iterator().next()));
        String today = DateUtil.getCurrentDateString("yyyyMMdd");
        // The build records today's date in yyyyMMdd form as the BI day, the same day that selects
        // the BI table.
        assertEquals(today, ConfigUtil.get("label_user_data_dt"));
        assertNotNull(doc(USER));
        assertEquals(3, doc(USER).get("rec_one_mon_tra_cou"), "read from today's BI table");
    }
}
