/*
 * Keeps one user's profile in private fields, each reached through a getter and setter that store
 * and return the value unchanged, with no validation, defaults or derived values. Ids and codes
 * are mostly Long, flags and counts boxed Integer, and amounts Double. Times, names, labels, JSON
 * text and *_search values are String. The getters keep the fields' underscores, so mappers that
 * take property names from getter names see user_id or rec_one_week_tra_cou rather than camel-case
 * forms. Every field is null until set, and unboxing a null value throws NullPointerException.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;

/**
 * A user row as the user mappers read it; the source the user index copies from.
 */
public class UserProfile implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
     * removing or retyping any field here changes it, and copies serialized before the change then
     * fail with InvalidClassException. id and user_id are two separate Long fields; no setter
     * copies one into the other, so code that needs both must set both.
     */
    private Long id;
    private Long user_id;
    /**
     * company_id is a single Long, so as this class stores it a profile carries at most one
     * company.
     */
    private Long company_id;
    /**
     * mobile, birthday and identity_card_name are plain Strings with no format check or parsing.
     * birthday is not a date type, so text in any format is stored as given and compares only as
     * text.
     */
    private String mobile;
    private String birthday;
    /**
     * province_name is text kept apart from the Long province_code below, and setting one never
     * fills the other. City and area have codes but no name fields.
     */
    private String province_name;
    /**
     * level_name, user_level_id and user_level are three independent fields, as are type_code,
     * type_name, user_type_id and user_type. None is derived from another, so changing a user's
     * level or type means setting each related field.
     */
    private String level_name;
    private String type_code;
    private String type_name;
    private String identity_card_name;
    /**
     * Both are stored as given; this class neither trims nor splits them.
     */
    private String wechant_nickname;
    private String social_account_search;
    /**
     * channel_code, sys_code and channel are three separate Strings, and none is checked against
     * another.
     */
    private String channel_code;
    private String sys_code;
    private String channel;
    /**
     * The region codes are Long, so any leading zero is lost: a code written as 010 is stored and
     * returned as 10, and this class keeps no width to restore it.
     */
    private Long province_code;
    private Long city_code;
    private Long area_code;
    private Long user_level_id;
    private Long user_type_id;
    /**
     * is_new_customer and is_content_add are Integer rather than Boolean, so any int or null can
     * be stored. A test such as getIs_new_customer() == 1 unboxes the value and throws
     * NullPointerException when it is null.
     */
    private Integer is_new_customer;
    /**
     * access_points and access_growth are Integer, capped at 2147483647. This class does no
     * arithmetic on them, but adding 1 to that maximum as an int gives -2147483648.
     */
    private Integer access_points;
    private Integer access_growth;
    private Integer user_life_cycle;
    /**
     * pay_type and terminal_source hold one Integer each, while all_pay_type and
     * all_terminal_source below are separate Strings. Nothing checks that the single value appears
     * in the String.
     */
    private Integer pay_type;
    private Integer terminal_source;
    private Integer purchase_level;
    private Integer user_level;
    private Integer user_type;
    private Integer is_content_add;
    /**
     * refund_order_num is an Integer while create_order_num further down is a Long. Code that
     * moves counts between them must convert, and a Long above 2147483647 cast to int wraps.
     */
    private Integer refund_order_num;
    private String all_pay_type;
    private String all_terminal_source;
    /**
     * recent_trade_time is a String, not a date, so ordering profiles by it with String.compareTo
     * compares text character by character. recent_trade_mp_num is Integer, unlike the Long
     * *_tra_mp_num fields of the windowed groups.
     */
    private String recent_trade_time;
    private Double recent_trade_mon;
    private Integer recent_trade_mp_num;
    /**
     * recent_trade_store_id is a single Long, so only one store is held for the recent trade.
     */
    private Long recent_trade_store_id;
    /**
     * Five windowed groups follow: one_week, one_mon, thr_mon, six_mon and one_year. Each has the
     * same six fields with the same types: tra_cou Integer, tra_mon Double, tra_mon_round Long,
     * avg_mon Double, tra_mp_num Long and unit_price Double.
     */
    private Integer rec_one_week_tra_cou;
    private Double rec_one_week_tra_mon;
    /**
     * tra_mon_round is its own Long and is not computed from tra_mon. Setting rec_one_week_tra_mon
     * to 12.6 leaves rec_one_week_tra_mon_round as it was until its own setter runs.
     */
    private Long rec_one_week_tra_mon_round;
    /**
     * avg_mon and unit_price are stored values, not quotients worked out here. This class never
     * divides, so a tra_cou of 0 causes no error in it.
     */
    private Double rec_one_week_avg_mon;
    private Long rec_one_week_tra_mp_num;
    private Double rec_one_week_unit_price;
    /**
     * The one_mon group repeats the one_week layout. No method sets a whole group, so a caller
     * filling both groups calls twelve setters.
     */
    private Integer rec_one_mon_tra_cou;
    private Double rec_one_mon_tra_mon;
    private Long rec_one_mon_tra_mon_round;
    private Double rec_one_mon_avg_mon;
    private Long rec_one_mon_tra_mp_num;
    private Double rec_one_mon_unit_price;
    /**
     * Nothing requires thr_mon values to be at least the one_mon values; any numbers are stored as
     * given.
     */
    private Integer rec_thr_mon_tra_cou;
    private Double rec_thr_mon_tra_mon;
    private Long rec_thr_mon_tra_mon_round;
    private Double rec_thr_mon_avg_mon;
    private Long rec_thr_mon_tra_mp_num;
    private Double rec_thr_mon_unit_price;
    /**
     * Like the other windows, six_mon amounts are Double, so sums of them can carry binary
     * rounding error: adding 0.1 and 0.2 yields 0.30000000000000004.
     */
    private Integer rec_six_mon_tra_cou;
    private Double rec_six_mon_tra_mon;
    private Long rec_six_mon_tra_mon_round;
    private Double rec_six_mon_avg_mon;
    private Long rec_six_mon_tra_mp_num;
    private Double rec_six_mon_unit_price;
    /**
     * The one_year group mirrors one_week, and no field is checked against a shorter window. A
     * one_year count smaller than the one_week count is stored without complaint.
     */
    private Integer rec_one_year_tra_cou;
    private Double rec_one_year_tra_mon;
    private Long rec_one_year_tra_mon_round;
    private Double rec_one_year_avg_mon;
    private Long rec_one_year_tra_mp_num;
    private Double rec_one_year_unit_price;
    /**
     * The total group holds the same six kinds of field but declares tra_mp_num before
     * tra_mon_round. Declaration order has no effect on the getters and setters.
     */
    private Integer total_tra_cou;
    private Double total_tra_mon;
    /**
     * total_avg_mon is stored rather than computed as total_tra_mon divided by total_tra_cou, so
     * the three can disagree.
     */
    private Double total_avg_mon;
    private Long total_tra_mp_num;
    private Long total_tra_mon_round;
    private Double total_unit_price;
    /**
     * prefer_week and prefer_period are free text, and no set of allowed values is enforced.
     */
    private String prefer_week;
    private String prefer_period;
    /**
     * The *_label_json fields hold JSON as text that is neither parsed nor validated here.
     * Malformed text is stored as is and only fails where other code parses it.
     */
    private String category_label_json;
    private String brand_label_json;
    /**
     * refund_reason and refund_type are Strings, refund_order_num above is Integer, and
     * refund_order_amount below is Double. The four are set separately, and none is derived from
     * the others.
     */
    private String refund_reason;
    private String refund_type;
    private String recent_create_order_time;
    private String rating_level;
    /**
     * Each *_search field holds one String. Any list packed inside it is not split, trimmed or
     * de-duplicated by this class.
     */
    private String promotion_id_search;
    private String promotion_type_search;
    /**
     * create_order_mp_search and pay_order_mp_search are separate Strings; setting one leaves the
     * other unchanged.
     */
    private String create_order_mp_search;
    private String pay_order_mp_search;
    /**
     * These status values are free text here, with no enum or allowed set.
     */
    private String order_payment_status;
    private String down_balance_price_status;
    /**
     * categoryId_search and brandId_search are separate from pay_categoryId_search and
     * pay_brandId_search, and the four never update one another.
     */
    private String categoryId_search;
    private String brandId_search;
    private String pay_categoryId_search;
    private String pay_brandId_search;
    /**
     * medical_desease and medical_desease_not_oneself are two independent Strings, stored as
     * given.
     */
    private String medical_desease;
    private String medical_desease_not_oneself;
    private Double refund_order_amount;
    /**
     * create_order_num is Long and create_order_amount is Double. Neither is recomputed from the
     * windowed or total fields above.
     */
    private Long create_order_num;
    private Double create_order_amount;
    /**
     * The topic slots are twenty separate String fields, user_topic1 to user_topic20, each with
     * its own getter and setter. With no array or list behind them, a loop over topics must call
     * each getter by name, and another slot needs a new field plus both accessors.
     */
    private String user_topic1;
    private String user_topic2;
    private String user_topic3;
    private String user_topic4;
    private String user_topic5;
    private String user_topic6;
    private String user_topic7;
    private String user_topic8;
    private String user_topic9;
    private String user_topic10;
    private String user_topic11;
    private String user_topic12;
    private String user_topic13;
    private String user_topic14;
    private String user_topic15;
    private String user_topic16;
    private String user_topic17;
    private String user_topic18;
    private String user_topic19;
    private String user_topic20;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getUser_id, so mappers that read property names from getters see user_id. Renaming it
     * to getUserId would change that name to userId.
     */
    public Long getUser_id() {
        return user_id;
    }

    /**
     * Stores the Long as given, null included, and leaves the id field untouched.
     */
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getIdentity_card_name() {
        return identity_card_name;
    }

    public void setIdentity_card_name(String identity_card_name) {
        this.identity_card_name = identity_card_name;
    }

    public String getWechant_nickname() {
        return wechant_nickname;
    }

    public void setWechant_nickname(String wechant_nickname) {
        this.wechant_nickname = wechant_nickname;
    }

    public String getSocial_account_search() {
        return social_account_search;
    }

    public void setSocial_account_search(String social_account_search) {
        this.social_account_search = social_account_search;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public String getSys_code() {
        return sys_code;
    }

    public void setSys_code(String sys_code) {
        this.sys_code = sys_code;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns a boxed Long, so comparing two codes with == compares references. Values outside
     * -128 to 127 boxed separately can be different objects, so two codes of 1000 may fail ==
     * while equals returns true.
     */
    public Long getProvince_code() {
        return province_code;
    }

    public void setProvince_code(Long province_code) {
        this.province_code = province_code;
    }

    public Long getCity_code() {
        return city_code;
    }

    public void setCity_code(Long city_code) {
        this.city_code = city_code;
    }

    public Long getArea_code() {
        return area_code;
    }

    public void setArea_code(Long area_code) {
        this.area_code = area_code;
    }

    public Long getUser_level_id() {
        return user_level_id;
    }

    public void setUser_level_id(Long user_level_id) {
        this.user_level_id = user_level_id;
    }

    public Long getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(Long user_type_id) {
        this.user_type_id = user_type_id;
    }

    public Integer getIs_new_customer() {
        return is_new_customer;
    }

    /**
     * Takes any Integer, including null and values other than 0 or 1.
     */
    public void setIs_new_customer(Integer is_new_customer) {
        this.is_new_customer = is_new_customer;
    }

    public Integer getAccess_points() {
        return access_points;
    }

    public void setAccess_points(Integer access_points) {
        this.access_points = access_points;
    }

    public Integer getAccess_growth() {
        return access_growth;
    }

    public void setAccess_growth(Integer access_growth) {
        this.access_growth = access_growth;
    }

    public Integer getUser_life_cycle() {
        return user_life_cycle;
    }

    public void setUser_life_cycle(Integer user_life_cycle) {
        this.user_life_cycle = user_life_cycle;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public Integer getTerminal_source() {
        return terminal_source;
    }

    public void setTerminal_source(Integer terminal_source) {
        this.terminal_source = terminal_source;
    }

    public Integer getPurchase_level() {
        return purchase_level;
    }

    public void setPurchase_level(Integer purchase_level) {
        this.purchase_level = purchase_level;
    }

    public Integer getUser_level() {
        return user_level;
    }

    public void setUser_level(Integer user_level) {
        this.user_level = user_level;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public Integer getIs_content_add() {
        return is_content_add;
    }

    public void setIs_content_add(Integer is_content_add) {
        this.is_content_add = is_content_add;
    }

    public Integer getRefund_order_num() {
        return refund_order_num;
    }

    public void setRefund_order_num(Integer refund_order_num) {
        this.refund_order_num = refund_order_num;
    }

    public String getAll_pay_type() {
        return all_pay_type;
    }

    public void setAll_pay_type(String all_pay_type) {
        this.all_pay_type = all_pay_type;
    }

    public String getAll_terminal_source() {
        return all_terminal_source;
    }

    public void setAll_terminal_source(String all_terminal_source) {
        this.all_terminal_source = all_terminal_source;
    }

    public String getRecent_trade_time() {
        return recent_trade_time;
    }

    public void setRecent_trade_time(String recent_trade_time) {
        this.recent_trade_time = recent_trade_time;
    }

    /**
     * Returns a Double that may be null. Adding it to a double without a null check throws
     * NullPointerException.
     */
    public Double getRecent_trade_mon() {
        return recent_trade_mon;
    }

    public void setRecent_trade_mon(Double recent_trade_mon) {
        this.recent_trade_mon = recent_trade_mon;
    }

    public Integer getRecent_trade_mp_num() {
        return recent_trade_mp_num;
    }

    public void setRecent_trade_mp_num(Integer recent_trade_mp_num) {
        this.recent_trade_mp_num = recent_trade_mp_num;
    }

    public Long getRecent_trade_store_id() {
        return recent_trade_store_id;
    }

    public void setRecent_trade_store_id(Long recent_trade_store_id) {
        this.recent_trade_store_id = recent_trade_store_id;
    }

    public Integer getRec_one_week_tra_cou() {
        return rec_one_week_tra_cou;
    }

    public void setRec_one_week_tra_cou(Integer rec_one_week_tra_cou) {
        this.rec_one_week_tra_cou = rec_one_week_tra_cou;
    }

    public Double getRec_one_week_tra_mon() {
        return rec_one_week_tra_mon;
    }

    public void setRec_one_week_tra_mon(Double rec_one_week_tra_mon) {
        this.rec_one_week_tra_mon = rec_one_week_tra_mon;
    }

    /**
     * Returns only what setRec_one_week_tra_mon_round stored, never a value rounded from
     * getRec_one_week_tra_mon.
     */
    public Long getRec_one_week_tra_mon_round() {
        return rec_one_week_tra_mon_round;
    }

    public void setRec_one_week_tra_mon_round(Long rec_one_week_tra_mon_round) {
        this.rec_one_week_tra_mon_round = rec_one_week_tra_mon_round;
    }

    public Double getRec_one_week_avg_mon() {
        return rec_one_week_avg_mon;
    }

    public void setRec_one_week_avg_mon(Double rec_one_week_avg_mon) {
        this.rec_one_week_avg_mon = rec_one_week_avg_mon;
    }

    /**
     * Long, though the recent_trade_mp_num counterpart is Integer, so converting between them
     * needs an explicit cast.
     */
    public Long getRec_one_week_tra_mp_num() {
        return rec_one_week_tra_mp_num;
    }

    public void setRec_one_week_tra_mp_num(Long rec_one_week_tra_mp_num) {
        this.rec_one_week_tra_mp_num = rec_one_week_tra_mp_num;
    }

    public Double getRec_one_week_unit_price() {
        return rec_one_week_unit_price;
    }

    public void setRec_one_week_unit_price(Double rec_one_week_unit_price) {
        this.rec_one_week_unit_price = rec_one_week_unit_price;
    }

    public Integer getRec_one_mon_tra_cou() {
        return rec_one_mon_tra_cou;
    }

    public void setRec_one_mon_tra_cou(Integer rec_one_mon_tra_cou) {
        this.rec_one_mon_tra_cou = rec_one_mon_tra_cou;
    }

    public Double getRec_one_mon_tra_mon() {
        return rec_one_mon_tra_mon;
    }

    public void setRec_one_mon_tra_mon(Double rec_one_mon_tra_mon) {
        this.rec_one_mon_tra_mon = rec_one_mon_tra_mon;
    }

    public Long getRec_one_mon_tra_mon_round() {
        return rec_one_mon_tra_mon_round;
    }

    public void setRec_one_mon_tra_mon_round(Long rec_one_mon_tra_mon_round) {
        this.rec_one_mon_tra_mon_round = rec_one_mon_tra_mon_round;
    }

    public Double getRec_one_mon_avg_mon() {
        return rec_one_mon_avg_mon;
    }

    public void setRec_one_mon_avg_mon(Double rec_one_mon_avg_mon) {
        this.rec_one_mon_avg_mon = rec_one_mon_avg_mon;
    }

    public Long getRec_one_mon_tra_mp_num() {
        return rec_one_mon_tra_mp_num;
    }

    public void setRec_one_mon_tra_mp_num(Long rec_one_mon_tra_mp_num) {
        this.rec_one_mon_tra_mp_num = rec_one_mon_tra_mp_num;
    }

    public Double getRec_one_mon_unit_price() {
        return rec_one_mon_unit_price;
    }

    public void setRec_one_mon_unit_price(Double rec_one_mon_unit_price) {
        this.rec_one_mon_unit_price = rec_one_mon_unit_price;
    }

    public Integer getRec_thr_mon_tra_cou() {
        return rec_thr_mon_tra_cou;
    }

    public void setRec_thr_mon_tra_cou(Integer rec_thr_mon_tra_cou) {
        this.rec_thr_mon_tra_cou = rec_thr_mon_tra_cou;
    }

    public Double getRec_thr_mon_tra_mon() {
        return rec_thr_mon_tra_mon;
    }

    public void setRec_thr_mon_tra_mon(Double rec_thr_mon_tra_mon) {
        this.rec_thr_mon_tra_mon = rec_thr_mon_tra_mon;
    }

    public Long getRec_thr_mon_tra_mon_round() {
        return rec_thr_mon_tra_mon_round;
    }

    public void setRec_thr_mon_tra_mon_round(Long rec_thr_mon_tra_mon_round) {
        this.rec_thr_mon_tra_mon_round = rec_thr_mon_tra_mon_round;
    }

    public Double getRec_thr_mon_avg_mon() {
        return rec_thr_mon_avg_mon;
    }

    public void setRec_thr_mon_avg_mon(Double rec_thr_mon_avg_mon) {
        this.rec_thr_mon_avg_mon = rec_thr_mon_avg_mon;
    }

    public Long getRec_thr_mon_tra_mp_num() {
        return rec_thr_mon_tra_mp_num;
    }

    public void setRec_thr_mon_tra_mp_num(Long rec_thr_mon_tra_mp_num) {
        this.rec_thr_mon_tra_mp_num = rec_thr_mon_tra_mp_num;
    }

    public Double getRec_thr_mon_unit_price() {
        return rec_thr_mon_unit_price;
    }

    public void setRec_thr_mon_unit_price(Double rec_thr_mon_unit_price) {
        this.rec_thr_mon_unit_price = rec_thr_mon_unit_price;
    }

    public Integer getRec_six_mon_tra_cou() {
        return rec_six_mon_tra_cou;
    }

    public void setRec_six_mon_tra_cou(Integer rec_six_mon_tra_cou) {
        this.rec_six_mon_tra_cou = rec_six_mon_tra_cou;
    }

    public Double getRec_six_mon_tra_mon() {
        return rec_six_mon_tra_mon;
    }

    public void setRec_six_mon_tra_mon(Double rec_six_mon_tra_mon) {
        this.rec_six_mon_tra_mon = rec_six_mon_tra_mon;
    }

    public Long getRec_six_mon_tra_mon_round() {
        return rec_six_mon_tra_mon_round;
    }

    public void setRec_six_mon_tra_mon_round(Long rec_six_mon_tra_mon_round) {
        this.rec_six_mon_tra_mon_round = rec_six_mon_tra_mon_round;
    }

    public Double getRec_six_mon_avg_mon() {
        return rec_six_mon_avg_mon;
    }

    public void setRec_six_mon_avg_mon(Double rec_six_mon_avg_mon) {
        this.rec_six_mon_avg_mon = rec_six_mon_avg_mon;
    }

    public Long getRec_six_mon_tra_mp_num() {
        return rec_six_mon_tra_mp_num;
    }

    public void setRec_six_mon_tra_mp_num(Long rec_six_mon_tra_mp_num) {
        this.rec_six_mon_tra_mp_num = rec_six_mon_tra_mp_num;
    }

    public Double getRec_six_mon_unit_price() {
        return rec_six_mon_unit_price;
    }

    public void setRec_six_mon_unit_price(Double rec_six_mon_unit_price) {
        this.rec_six_mon_unit_price = rec_six_mon_unit_price;
    }

    public Integer getRec_one_year_tra_cou() {
        return rec_one_year_tra_cou;
    }

    public void setRec_one_year_tra_cou(Integer rec_one_year_tra_cou) {
        this.rec_one_year_tra_cou = rec_one_year_tra_cou;
    }

    public Double getRec_one_year_tra_mon() {
        return rec_one_year_tra_mon;
    }

    public void setRec_one_year_tra_mon(Double rec_one_year_tra_mon) {
        this.rec_one_year_tra_mon = rec_one_year_tra_mon;
    }

    public Long getRec_one_year_tra_mon_round() {
        return rec_one_year_tra_mon_round;
    }

    public void setRec_one_year_tra_mon_round(Long rec_one_year_tra_mon_round) {
        this.rec_one_year_tra_mon_round = rec_one_year_tra_mon_round;
    }

    public Double getRec_one_year_avg_mon() {
        return rec_one_year_avg_mon;
    }

    public void setRec_one_year_avg_mon(Double rec_one_year_avg_mon) {
        this.rec_one_year_avg_mon = rec_one_year_avg_mon;
    }

    public Long getRec_one_year_tra_mp_num() {
        return rec_one_year_tra_mp_num;
    }

    public void setRec_one_year_tra_mp_num(Long rec_one_year_tra_mp_num) {
        this.rec_one_year_tra_mp_num = rec_one_year_tra_mp_num;
    }

    public Double getRec_one_year_unit_price() {
        return rec_one_year_unit_price;
    }

    public void setRec_one_year_unit_price(Double rec_one_year_unit_price) {
        this.rec_one_year_unit_price = rec_one_year_unit_price;
    }

    /**
     * Integer count for the total group, while the matching money fields are Double. A null here
     * means the value was never set or was set to null.
     */
    public Integer getTotal_tra_cou() {
        return total_tra_cou;
    }

    public void setTotal_tra_cou(Integer total_tra_cou) {
        this.total_tra_cou = total_tra_cou;
    }

    public Double getTotal_tra_mon() {
        return total_tra_mon;
    }

    public void setTotal_tra_mon(Double total_tra_mon) {
        this.total_tra_mon = total_tra_mon;
    }

    public Double getTotal_avg_mon() {
        return total_avg_mon;
    }

    public void setTotal_avg_mon(Double total_avg_mon) {
        this.total_avg_mon = total_avg_mon;
    }

    public Long getTotal_tra_mp_num() {
        return total_tra_mp_num;
    }

    public void setTotal_tra_mp_num(Long total_tra_mp_num) {
        this.total_tra_mp_num = total_tra_mp_num;
    }

    public Long getTotal_tra_mon_round() {
        return total_tra_mon_round;
    }

    public void setTotal_tra_mon_round(Long total_tra_mon_round) {
        this.total_tra_mon_round = total_tra_mon_round;
    }

    /**
     * Stored value only; it is not worked out from total_tra_mon and total_tra_cou.
     */
    public Double getTotal_unit_price() {
        return total_unit_price;
    }

    public void setTotal_unit_price(Double total_unit_price) {
        this.total_unit_price = total_unit_price;
    }

    public String getPrefer_week() {
        return prefer_week;
    }

    public void setPrefer_week(String prefer_week) {
        this.prefer_week = prefer_week;
    }

    public String getPrefer_period() {
        return prefer_period;
    }

    public void setPrefer_period(String prefer_period) {
        this.prefer_period = prefer_period;
    }

    /**
     * Returns the raw JSON text, so callers parse it themselves and must handle null and malformed
     * text.
     */
    public String getCategory_label_json() {
        return category_label_json;
    }

    public void setCategory_label_json(String category_label_json) {
        this.category_label_json = category_label_json;
    }

    public String getBrand_label_json() {
        return brand_label_json;
    }

    public void setBrand_label_json(String brand_label_json) {
        this.brand_label_json = brand_label_json;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRecent_create_order_time() {
        return recent_create_order_time;
    }

    public void setRecent_create_order_time(String recent_create_order_time) {
        this.recent_create_order_time = recent_create_order_time;
    }

    public String getRating_level() {
        return rating_level;
    }

    public void setRating_level(String rating_level) {
        this.rating_level = rating_level;
    }

    public String getPromotion_id_search() {
        return promotion_id_search;
    }

    public void setPromotion_id_search(String promotion_id_search) {
        this.promotion_id_search = promotion_id_search;
    }

    public String getPromotion_type_search() {
        return promotion_type_search;
    }

    public void setPromotion_type_search(String promotion_type_search) {
        this.promotion_type_search = promotion_type_search;
    }

    public String getCreate_order_mp_search() {
        return create_order_mp_search;
    }

    public void setCreate_order_mp_search(String create_order_mp_search) {
        this.create_order_mp_search = create_order_mp_search;
    }

    public String getPay_order_mp_search() {
        return pay_order_mp_search;
    }

    public void setPay_order_mp_search(String pay_order_mp_search) {
        this.pay_order_mp_search = pay_order_mp_search;
    }

    public String getOrder_payment_status() {
        return order_payment_status;
    }

    public void setOrder_payment_status(String order_payment_status) {
        this.order_payment_status = order_payment_status;
    }

    public String getDown_balance_price_status() {
        return down_balance_price_status;
    }

    public void setDown_balance_price_status(String down_balance_price_status) {
        this.down_balance_price_status = down_balance_price_status;
    }

    /**
     * Getter-based mappers see the property name categoryId_search, the same name ProductSearch's
     * getter produces.
     */
    public String getCategoryId_search() {
        return categoryId_search;
    }

    public void setCategoryId_search(String categoryId_search) {
        this.categoryId_search = categoryId_search;
    }

    public String getBrandId_search() {
        return brandId_search;
    }

    public void setBrandId_search(String brandId_search) {
        this.brandId_search = brandId_search;
    }

    public String getPay_categoryId_search() {
        return pay_categoryId_search;
    }

    public void setPay_categoryId_search(String pay_categoryId_search) {
        this.pay_categoryId_search = pay_categoryId_search;
    }

    public String getPay_brandId_search() {
        return pay_brandId_search;
    }

    public void setPay_brandId_search(String pay_brandId_search) {
        this.pay_brandId_search = pay_brandId_search;
    }

    public String getMedical_desease() {
        return medical_desease;
    }

    public void setMedical_desease(String medical_desease) {
        this.medical_desease = medical_desease;
    }

    public String getMedical_desease_not_oneself() {
        return medical_desease_not_oneself;
    }

    public void setMedical_desease_not_oneself(String medical_desease_not_oneself) {
        this.medical_desease_not_oneself = medical_desease_not_oneself;
    }

    public Double getRefund_order_amount() {
        return refund_order_amount;
    }

    public void setRefund_order_amount(Double refund_order_amount) {
        this.refund_order_amount = refund_order_amount;
    }

    public Long getCreate_order_num() {
        return create_order_num;
    }

    public void setCreate_order_num(Long create_order_num) {
        this.create_order_num = create_order_num;
    }

    public Double getCreate_order_amount() {
        return create_order_amount;
    }

    public void setCreate_order_amount(Double create_order_amount) {
        this.create_order_amount = create_order_amount;
    }

    /**
     * Returns the first topic slot. The twenty slots share no storage, so reading user_topic1 says
     * nothing about the others.
     */
    public String getUser_topic1() {
        return user_topic1;
    }

    public void setUser_topic1(String user_topic1) {
        this.user_topic1 = user_topic1;
    }

    public String getUser_topic2() {
        return user_topic2;
    }

    public void setUser_topic2(String user_topic2) {
        this.user_topic2 = user_topic2;
    }

    public String getUser_topic3() {
        return user_topic3;
    }

    public void setUser_topic3(String user_topic3) {
        this.user_topic3 = user_topic3;
    }

    public String getUser_topic4() {
        return user_topic4;
    }

    public void setUser_topic4(String user_topic4) {
        this.user_topic4 = user_topic4;
    }

    public String getUser_topic5() {
        return user_topic5;
    }

    public void setUser_topic5(String user_topic5) {
        this.user_topic5 = user_topic5;
    }

    public String getUser_topic6() {
        return user_topic6;
    }

    public void setUser_topic6(String user_topic6) {
        this.user_topic6 = user_topic6;
    }

    public String getUser_topic7() {
        return user_topic7;
    }

    public void setUser_topic7(String user_topic7) {
        this.user_topic7 = user_topic7;
    }

    public String getUser_topic8() {
        return user_topic8;
    }

    public void setUser_topic8(String user_topic8) {
        this.user_topic8 = user_topic8;
    }

    public String getUser_topic9() {
        return user_topic9;
    }

    public void setUser_topic9(String user_topic9) {
        this.user_topic9 = user_topic9;
    }

    public String getUser_topic10() {
        return user_topic10;
    }

    public void setUser_topic10(String user_topic10) {
        this.user_topic10 = user_topic10;
    }

    public String getUser_topic11() {
        return user_topic11;
    }

    public void setUser_topic11(String user_topic11) {
        this.user_topic11 = user_topic11;
    }

    public String getUser_topic12() {
        return user_topic12;
    }

    public void setUser_topic12(String user_topic12) {
        this.user_topic12 = user_topic12;
    }

    public String getUser_topic13() {
        return user_topic13;
    }

    public void setUser_topic13(String user_topic13) {
        this.user_topic13 = user_topic13;
    }

    public String getUser_topic14() {
        return user_topic14;
    }

    public void setUser_topic14(String user_topic14) {
        this.user_topic14 = user_topic14;
    }

    public String getUser_topic15() {
        return user_topic15;
    }

    public void setUser_topic15(String user_topic15) {
        this.user_topic15 = user_topic15;
    }

    public String getUser_topic16() {
        return user_topic16;
    }

    public void setUser_topic16(String user_topic16) {
        this.user_topic16 = user_topic16;
    }

    public String getUser_topic17() {
        return user_topic17;
    }

    public void setUser_topic17(String user_topic17) {
        this.user_topic17 = user_topic17;
    }

    public String getUser_topic18() {
        return user_topic18;
    }

    public void setUser_topic18(String user_topic18) {
        this.user_topic18 = user_topic18;
    }

    public String getUser_topic19() {
        return user_topic19;
    }

    public void setUser_topic19(String user_topic19) {
        this.user_topic19 = user_topic19;
    }

    /**
     * Last of the twenty topic getters; like the rest, it returns null until setUser_topic20 runs.
     */
    public String getUser_topic20() {
        return user_topic20;
    }

    public void setUser_topic20(String user_topic20) {
        this.user_topic20 = user_topic20;
    }
}
