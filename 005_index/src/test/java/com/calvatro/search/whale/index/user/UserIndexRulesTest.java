/*
 * Checks two stages of the user chain against real rows. UserProcessor.convert turns a UserProfile
 * into a BusinessUser, which covers the age, the age level and the decrypted mobile.
 * LabelUserProfileProcessor.process fills a BusinessUser from the BI tables and the company's
 * bi_label rows. Both tests write under one company id, with data written through
 * UserIndexTestData. The AfterEach hook deletes that company's rows, so each test starts from the
 * same empty state.
 */
package com.calvatro.search.whale.index.user;

import static com.calvatro.search.whale.index.user.UserIndexTestData.bi;
import static com.calvatro.search.whale.index.user.UserIndexTestData.label;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calvatro.search.whale.common.util.AESUtils;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.model.user.BusinessUser;
import com.calvatro.search.whale.data.model.user.UserProfile;
import com.calvatro.search.whale.index.api.common.UserProfileFieldConstants;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import com.calvatro.search.whale.index.user.processor.LabelUserProfileProcessor;
import com.calvatro.search.whale.index.user.processor.UserProcessor;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The rules of the user chain: age and age level from the birthday, the stored mobile decrypted,
 * and the labels made from a user's BI values.
 */
@SpringBootTest(classes = ProcessorApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class UserIndexRulesTest {

    /**
     * Fixed ids used only by this test, so the cleanup by company_id removes only rows the test
     * wrote.
     */
    static final long COMPANY = 98002L, USER = 980031L;

    @Autowired
    JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        // Also creates any missing per-day BI tables, so the bi(...) inserts in the next test have
        // a table to write to.
        UserIndexTestData.clean(jdbc, COMPANY);
    }

    /**
     * Only user_id, birthday and an encrypted mobile are set. The mobile is encrypted with
     * UserIndexTestData.KEY, so the later mobile assertion holds only if the processor decrypts
     * with the same key.
     */
    BusinessUser convert(UserProcessor processor, String birthday) throws Exception {
        UserProfile profile = new UserProfile();
        profile.setUser_id(USER);
        profile.setBirthday(birthday);
        profile.setMobile(AESUtils.encrypt("13900000000", UserIndexTestData.KEY));
        return processor.convert(profile);
    }

    @Test
    void ageCountsEveryStartedYearAndSetsTheAgeLevelAndTheMobileIsDecrypted() throws Exception {
        UserProcessor processor = new UserProcessor();
        LocalDate today = LocalDate.now();
        // 400 days back is one full year plus some weeks, so the second year has begun and the age
        // counts as 2, which falls in "0-19".
        BusinessUser user = convert(processor, today.minusDays(400).toString());
        assertEquals(2, user.getAge());
        assertEquals("0-19", user.getAge_level_str());
        assertEquals("13900000000", user.getMobile());
        // 20 × 365 = 7300 days is a few leap days short of 20 full years, so the 20th year has
        // begun and the age is 20.
        assertEquals(20, convert(processor, today.minusDays(20 * 365).toString()).getAge());
        assertEquals("20-29", convert(processor, today.minusDays(20 * 365).toString()).getAge_level_str());
        // 10949 days is still short of 30 full years because of the leap days, so the age is 30
        // and the level is "30-39".
        assertEquals("30-39", convert(processor, today.minusDays(30 * 365 - 1).toString()).getAge_level_str());
        // 10951 days is also a little under 30 calendar years, so this case also stays in "30-39".
        assertEquals("30-39", convert(processor, today.minusDays(30 * 365 + 1).toString()).getAge_level_str(), "31 years begun");
        assertEquals("60以上", convert(processor, today.minusYears(70).toString()).getAge_level_str());
        // A blank birthday gives no age, and the level falls back to "未填写" instead of a range.
        BusinessUser unknown = convert(processor, " ");
        assertNull(unknown.getAge());
        assertEquals("未填写", unknown.getAge_level_str());
    }

    @Test
    void biValuesBecomeFieldsAndLabelCodesOfTheirKindWithTheirParents() throws Exception {
        // Arguments are id, code, parent code, label_type and deputy type. The deputy type decides
        // the set a code lands in: 2 goes to model codes, 3 to predict, 4 to manual and 1 to fact,
        // as the assertions below show.
        label(jdbc, COMPANY, 980101, "consumption", null, null, 2);
        label(jdbc, COMPANY, 980102, "recentMonthConsumptionFrequency", "consumption", null, 2);
        label(jdbc, COMPANY, 980103, "medical_desease", null, null, 3);
        label(jdbc, COMPANY, 980104, "manual", null, null, 4);
        label(jdbc, COMPANY, 980105, "vip", "manual", 2, 4);
        label(jdbc, COMPANY, 980106, "club", null, 1, 1);
        // Only vip and club are tied to the user directly. Their parents and the other codes reach
        // the user through the BI values or the parent links.
        jdbc.update("INSERT INTO bi_label_relation (label_id, ref_id, company_id) VALUES (980105, ?, ?), (980106, ?, ?)", USER, COMPANY, USER, COMPANY);
        // user_life_cycle -1 and the missing terminal source both end as the OTHER constants. The
        // zeros in "0 12 0 34" are dropped.
        bi(jdbc, "bi.user_profile_", "user_id", USER, "company_id", COMPANY, "user_life_cycle", -1, "rec_one_mon_tra_cou", 2,
                "recent_trade_time", "2026-11-30 10:20:30", "category_label_json", "[{\"label\":\"手机\",\"weight\":0.8},{\"label\":\"耳机\",\"weight\":0.2}]",
                "pay_categoryId_search", "0 12 0 34", "medical_desease", "高血压", "user_topic1", "跑步");
        // Only s1 gets a system row, so s2 must fall back to defaults.
        bi(jdbc, "bi.user_profile_system_", "user_id", USER, "company_id", COMPANY, "sys_code", "s1", "is_new_customer", 1, "access_points", 5);
        // Reloads the company's cached data after the label rows are inserted, before the
        // processor runs.
        CompanyDBCacheManager.instance.reload(COMPANY);

        BusinessUser user = new BusinessUser();
        user.setId(USER);
        user.setUser_id(USER);
        user.setCompany_id(COMPANY);
        user.setSysCodes(Arrays.asList("s1", "s2"));
        List<DataRecord> records = new ArrayList<>();
        records.add(new DataRecord(user));
        ProcessorContext context = new ProcessorContext(records);
        context.setCompanyId(COMPANY);
        // Runs the stage on a one-record batch. The assertions then read the same BusinessUser
        // instance, which the stage fills in place.
        new LabelUserProfileProcessor().process(context);

        assertEquals(UserProfileFieldConstants.USER_LIFE_CYCLE_OTHER, user.getUser_life_cycle());
        assertEquals(UserProfileFieldConstants.USER_TERMINAL_SOURCE_OTHER, user.getTerminal_source());
        assertEquals(0, user.getRefund_order_num());
        // The stored timestamp is cut to its date part, for both the time field and the day field.
        assertEquals("2026-11-30", user.getRecent_trade_time());
        assertEquals("2026-11-30", user.getRecent_trade_time_day());
        // Labels from the JSON are joined by a space in array order. The weights are kept per
        // entry, so index 1 holds 0.2.
        assertEquals("手机 耳机", user.getCategory_label());
        assertEquals(0.2, ((Number) user.getCategory_label_weight().get(1).get("weight")).doubleValue());
        // "0 12 0 34" becomes "12 34 ", with each non-zero id followed by a space.
        assertEquals("12 34 ", user.getPay_categoryId_search());
        assertEquals("跑步", user.getCustomFields().get("user_topic1"));

        // The recentMonthConsumptionFrequency code comes with its parent code consumption.
        assertEquals(new HashSet<>(Arrays.asList("recentMonthConsumptionFrequency", "consumption")), user.getModelLabelCodes());
        assertEquals(new HashSet<>(Arrays.asList("medical_desease")), user.getPredictLabelCodes());
        assertEquals(new HashSet<>(Arrays.asList("vip", "manual")), user.getManualLabelCodes());
        assertEquals(new HashSet<>(Arrays.asList("club")), user.getFactLabelCodes());
        // Of the two linked labels, only 980105 gives its id here. The combine field stays null.
        assertEquals("980105", user.getManual_label_id_search());
        assertNull(user.getCombine_label_id_search(), "only labels of the manual kind give their ids");

        // s1 keeps its row's values, with access_growth 0 because that column was not written. s2,
        // which has no row, gets is_new_customer 2 and zero counts. The list follows the order of
        // sysCodes.
        Map<String, Object> s1 = new HashMap<>();
        s1.put("sys_code", "s1");
        s1.put("is_new_customer", 1);
        s1.put("access_points", 5);
        s1.put("access_growth", 0);
        Map<String, Object> s2 = new HashMap<>();
        s2.put("sys_code", "s2");
        s2.put("is_new_customer", 2);
        s2.put("access_points", 0);
        s2.put("access_growth", 0);
        assertEquals(Arrays.asList(s1, s2), user.getSys_code_user_list());
    }
}
