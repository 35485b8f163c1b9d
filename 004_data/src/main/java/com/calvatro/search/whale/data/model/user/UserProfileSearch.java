/*
 * Carries one user profile as a mutable bean whose 154 private fields are each read and written
 * only through a matching public getter and setter, with no validation, conversion or copying.
 * Callers fill an instance by calling setters in any order and read it back through getters. No
 * method calls another and no field is derived from another, so related values, such as a Double
 * amount and its Long rounded twin, agree only if callers set both. Numeric fields with an
 * initializer start at zero and every other field starts null. Java serialization of an instance
 * succeeds only if every List and Map stored in it is itself serializable.
 */
package com.calvatro.search.whale.data.model.user;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The user profile document written to the index, copied field by field from BusinessUser.
 */
public class UserProfileSearch implements Serializable {

    /**
     * A plain String that nothing here generates or checks, so it stays null until setIndexId is
     * called.
     */
    private String indexId;
    /**
     * Kept as text rather than a date type, so its format is whatever the caller supplies; nothing
     * parses it on set or get.
     */
    private String updateTime;
    /**
     * Each entry is a Map from String keys to arbitrary values, and the class fixes neither the
     * keys nor the value types, so whoever fills the list and whoever reads it must agree on them.
     */
    private List<Map<String, Object>> down_balance_price_status_list;
    /**
     * id and user_id are independent Long fields: setting one never changes the other, and both
     * start null.
     */
    private Long id;
    private Long user_id;
    private String insight_face_id;
    private String user_name;
    /**
     * Flags such as this one are boxed Integer rather than boolean, so they can hold null or any
     * int value, not just two states.
     */
    private Integer is_certification;
    private String nick_name;
    private Long company_id;
    private String mobile;
    private String weixin;
    private String qq;
    private String weibo;
    private String email;
    private String guid;
    private String head_pic_url;
    private String wechant_head_pic_url;
    private String wechant_nickname;
    private Integer gender;
    /**
     * birthday and mmdd_birthday are stored separately. setBirthday does not fill or refresh
     * mmdd_birthday, so a caller who changes one must set the other as well.
     */
    private String birthday;
    private String mmdd_birthday;
    private String employe_num;
    private String province_name;
    private Long province_code;
    private String city_name;
    private Long city_code;
    private String area_name;
    private Long area_code;
    private String address;
    /**
     * age, age_level and age_level_str are three independent fields; none of them is computed from
     * age or from birthday inside this class.
     */
    private Integer age;
    private String level_code;
    private String level_name;
    private String type_code;
    private String type_name;
    private Integer age_level;
    private String age_level_str;
    private Integer user_level;
    private Integer user_type;
    /**
     * These text fields sit beside province_name and area_name but are never copied from them
     * here, so they hold only what their own setters were given.
     */
    private String province_keyword;
    private String area_name_search;
    private String user_profession;
    private String user_identity;
    private Integer user_life_cycle;
    private Integer is_active;
    private Integer is_silence;
    private Integer pay_type;
    private Integer terminal_source;
    private Integer purchase_level;
    private String recent_trade_time;
    private String recent_trade_time_day;
    /**
     * Most counters and amounts from here on have an initializer of zero, so a new instance
     * reports 0, 0.0 or 0L for them instead of null. A setter called with null still replaces that
     * default.
     */
    private Integer rec_one_week_tra_cou = 0;
    private Double rec_one_week_tra_mon = 0d;
    /**
     * This Long sits beside the Double on the line above, but the class never rounds. Setting
     * rec_one_week_tra_mon to 12.6 leaves this field at 0 on a new object until its own setter
     * runs.
     */
    private Long rec_one_week_tra_mon_round = 0L;
    private Double rec_one_week_avg_mon = 0d;
    /**
     * Has no initializer, so this Long starts null on a new instance, and unboxing it to a
     * primitive before any set throws NullPointerException.
     */
    private Long rec_one_week_tra_mp_num;
    /**
     * The one-month group repeats the one-week layout: an Integer, a Double, a Long, a Double and
     * a Long, and here every one of the five starts at zero.
     */
    private Integer rec_one_mon_tra_cou = 0;
    private Double rec_one_mon_tra_mon = 0d;
    private Long rec_one_mon_tra_mon_round = 0L;
    private Double rec_one_mon_avg_mon = 0d;
    private Long rec_one_mon_tra_mp_num = 0L;
    /**
     * The three-month group has the same five-field layout, with all five defaulting to zero.
     */
    private Integer rec_thr_mon_tra_cou = 0;
    private Double rec_thr_mon_tra_mon = 0d;
    private Long rec_thr_mon_tra_mon_round = 0L;
    private Double rec_thr_mon_avg_mon = 0d;
    private Long rec_thr_mon_tra_mp_num = 0L;
    /**
     * The six-month group has the same five-field layout and zero defaults; none of its values is
     * summed from the shorter windows.
     */
    private Integer rec_six_mon_tra_cou = 0;
    private Double rec_six_mon_tra_mon = 0d;
    private Long rec_six_mon_tra_mon_round = 0L;
    private Double rec_six_mon_avg_mon = 0d;
    private Long rec_six_mon_tra_mp_num = 0L;
    /**
     * The one-year group has the same five-field layout and zero defaults. It is not computed from
     * the six-month or shorter groups, so the windows stay consistent only if callers fill them
     * consistently.
     */
    private Integer rec_one_year_tra_cou = 0;
    private Double rec_one_year_tra_mon = 0d;
    private Long rec_one_year_tra_mon_round = 0L;
    private Double rec_one_year_avg_mon = 0d;
    private Long rec_one_year_tra_mp_num = 0L;
    /**
     * The total_ group holds the same five kinds of value in a different order, with
     * total_tra_mon_round last, all starting at zero.
     */
    private Integer total_tra_cou = 0;
    private Double total_tra_mon = 0d;
    private Double total_avg_mon = 0d;
    private Long total_tra_mp_num = 0L;
    private Long total_tra_mon_round = 0L;
    private Double recent_trade_mon = 0d;
    /**
     * This is an Integer, while the rec_ and total_ mp_num fields are Long, so moving a value
     * between them needs an explicit conversion.
     */
    private Integer recent_trade_mp_num = 0;
    /**
     * Has no initializer, so it stays null until set.
     */
    private Long recent_trade_store_id;
    private String prefer_week;
    private String prefer_period;
    private String category_label;
    /**
     * Each of the three _weight lists sits beside a plain String of the same stem. Neither value
     * is derived from the other here, and each list is stored by reference.
     */
    private List<Map<String,Object>> category_label_weight;
    private String brand_label;
    private List<Map<String,Object>> brand_label_weight;
    private String other_label;
    private List<Map<String,Object>> other_label_weight;
    private Long guide_user_id;
    private String guiders_search;
    private String guide_user_name;
    private String channelCodes_search;
    private String tag_words;
    private String create_time;
    /**
     * access_points, access_growth and access_commission start at 0, 0 and 0.0, so a profile never
     * given these values reads as zero rather than missing.
     */
    private Integer access_points = 0;
    private Integer access_growth = 0;
    private Double access_commission = 0d;
    private String card_number;
    private String remarks;
    private String identity_card_name;
    private String shopping_guider_remark;
    /**
     * A boxed Integer with no default: it is null until set, and the class gives no meaning to any
     * particular value.
     */
    private Integer is_available;
    private Long bound_store_id;
    /**
     * refund_order_num is Integer while create_order_num below is Long, so code comparing or
     * adding the two must convert one of them. None of the refund or create-order fields has a
     * default.
     */
    private Integer refund_order_num;
    private Double refund_order_amount;
    private String refund_reason;
    private String refund_type;
    private Integer is_new_customer;
    private Long create_order_num;
    private Double create_order_amount;
    private String recent_create_order_time;
    /**
     * No initializer and no computation: with total_tra_mon at 300.0 and total_tra_cou at 3, this
     * field still reads null until setTotal_unit_price is called.
     */
    private Double total_unit_price;
    private String rating_level;
    private Integer is_content_add;
    /**
     * Each _search field is a single String. If it holds several values, their joining and
     * splitting happen outside this class.
     */
    private String promotion_id_search;
    private String group_id_search;
    private String add_cart_mp_search;
    private String add_favorite_mp_search;
    private String create_order_mp_search;
    private String pay_order_mp_search;
    private String order_payment_status;
    private String down_price_status;
    private String balance_price_status;
    private String user_level_id;
    private String user_type_id;
    private String categoryId_search;
    private String brandId_search;
    private String social_account_search;
    private String combine_label_id_search;
    private String manual_label_id_search;
    private String all_pay_type;
    private String all_terminal_source;
    private String promotion_type_search;
    private String manual_combine_label_id_merge_search;
    /**
     * The five unit-price Doubles have no initializer, unlike the zero-default amounts of the same
     * windows, so each returns null until set and is never worked out from the matching amount and
     * count.
     */
    private Double rec_one_week_unit_price;
    private Double rec_one_mon_unit_price;
    private Double rec_thr_mon_unit_price;
    private Double rec_six_mon_unit_price;
    private Double rec_one_year_unit_price;
    private String backPromotionType_search;
    private String pay_categoryId_search;
    private String pay_brandId_search;
    private String factLabelCodes_search;
    private String modelLabelCodes_search;
    private String predictLabelCodes_search;
    private String manualLabelCodes_search;
    /**
     * sys_code_user_list and channel_user_list are lists of untyped maps held by reference, so a
     * caller's later changes to them change this profile.
     */
    private List<Map<String,Object>> sys_code_user_list;
    private List<Map<String,Object>> channel_user_list;
    /**
     * A List of plain strings with no default. Duplicates and null elements are whatever the
     * caller puts in, because the setter neither copies nor filters.
     */
    private List<String> sysCodes;
    /**
     * A String-to-String map held by reference, with no default and no key rules in this class, so
     * it returns null until setCustomFields is called.
     */
    private Map<String, String> customFields;

    /**
     * Returns the field as stored, so it is null on a new instance.
     */
    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    /**
     * Returns the text exactly as it was set; no formatting is applied on the way out.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the field's own list object rather than a copy, so changes a caller makes to it show
     * up in this profile and in any other holder of that list.
     */
    public List<Map<String, Object>> getDown_balance_price_status_list() {
        return down_balance_price_status_list;
    }

    /**
     * Stores the caller's reference as is. Later changes to that list made through the caller's
     * reference also change this profile.
     */
    public void setDown_balance_price_status_list(List<Map<String, Object>> down_balance_price_status_list) {
        this.down_balance_price_status_list = down_balance_price_status_list;
    }

    /**
     * Returns a boxed Long, so assigning the result to a primitive long throws
     * NullPointerException when no id was ever set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Under JavaBeans naming, getUser_id maps to the property user_id, the same as the field,
     * because the character after the first is lowercase, so the name is just decapitalized.
     */
    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getInsight_face_id() {
        return insight_face_id;
    }

    public void setInsight_face_id(String insight_face_id) {
        this.insight_face_id = insight_face_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns whatever Integer was stored, null included, so callers cannot assume only two
     * possible values.
     */
    public Integer getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(Integer is_certification) {
        this.is_certification = is_certification;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHead_pic_url() {
        return head_pic_url;
    }

    public void setHead_pic_url(String head_pic_url) {
        this.head_pic_url = head_pic_url;
    }

    public String getWechant_head_pic_url() {
        return wechant_head_pic_url;
    }

    public void setWechant_head_pic_url(String wechant_head_pic_url) {
        this.wechant_head_pic_url = wechant_head_pic_url;
    }

    public String getWechant_nickname() {
        return wechant_nickname;
    }

    public void setWechant_nickname(String wechant_nickname) {
        this.wechant_nickname = wechant_nickname;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns only the stored text; it is never derived from getBirthday.
     */
    public String getMmdd_birthday() {
        return mmdd_birthday;
    }

    public void setMmdd_birthday(String mmdd_birthday) {
        this.mmdd_birthday = mmdd_birthday;
    }

    public String getEmploye_num() {
        return employe_num;
    }

    public void setEmploye_num(String employe_num) {
        this.employe_num = employe_num;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public Long getProvince_code() {
        return province_code;
    }

    public void setProvince_code(Long province_code) {
        this.province_code = province_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Long getCity_code() {
        return city_code;
    }

    public void setCity_code(Long city_code) {
        this.city_code = city_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public Long getArea_code() {
        return area_code;
    }

    public void setArea_code(Long area_code) {
        this.area_code = area_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored age without recomputing it from birthday, so the two can drift apart if
     * only one of them is updated.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getLevel_code() {
        return level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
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

    public Integer getAge_level() {
        return age_level;
    }

    public void setAge_level(Integer age_level) {
        this.age_level = age_level;
    }

    public String getAge_level_str() {
        return age_level_str;
    }

    public void setAge_level_str(String age_level_str) {
        this.age_level_str = age_level_str;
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

    public String getProvince_keyword() {
        return province_keyword;
    }

    public void setProvince_keyword(String province_keyword) {
        this.province_keyword = province_keyword;
    }

    public String getArea_name_search() {
        return area_name_search;
    }

    public void setArea_name_search(String area_name_search) {
        this.area_name_search = area_name_search;
    }

    public String getUser_profession() {
        return user_profession;
    }

    public void setUser_profession(String user_profession) {
        this.user_profession = user_profession;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public Integer getUser_life_cycle() {
        return user_life_cycle;
    }

    public void setUser_life_cycle(Integer user_life_cycle) {
        this.user_life_cycle = user_life_cycle;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public Integer getIs_silence() {
        return is_silence;
    }

    public void setIs_silence(Integer is_silence) {
        this.is_silence = is_silence;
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

    public String getRecent_trade_time() {
        return recent_trade_time;
    }

    public void setRecent_trade_time(String recent_trade_time) {
        this.recent_trade_time = recent_trade_time;
    }

    public String getRecent_trade_time_day() {
        return recent_trade_time_day;
    }

    public void setRecent_trade_time_day(String recent_trade_time_day) {
        this.recent_trade_time_day = recent_trade_time_day;
    }

    /**
     * Returns 0 on a new instance because of the field initializer, and null only after
     * setRec_one_week_tra_cou(null) has been called.
     */
    public Integer getRec_one_week_tra_cou() {
        return rec_one_week_tra_cou;
    }

    /**
     * Accepts null and overwrites the zero default, after which unboxing the getter's result to an
     * int throws NullPointerException.
     */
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
     * Returns the stored Long as it is; nothing keeps it in step with getRec_one_week_tra_mon.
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
     * Returns null on a new instance, because the field behind it has no initializer.
     */
    public Long getRec_one_week_tra_mp_num() {
        return rec_one_week_tra_mp_num;
    }

    public void setRec_one_week_tra_mp_num(Long rec_one_week_tra_mp_num) {
        this.rec_one_week_tra_mp_num = rec_one_week_tra_mp_num;
    }

    /**
     * Like the other zero-default counters, this returns 0 until set and null only after an
     * explicit null was set.
     */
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

    /**
     * Returns the stored total. It is never summed from the rec_ window counters, so it can
     * disagree with them.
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

    /**
     * Returns the stored rounded value; it is not computed from getTotal_tra_mon on read.
     */
    public Long getTotal_tra_mon_round() {
        return total_tra_mon_round;
    }

    public void setTotal_tra_mon_round(Long total_tra_mon_round) {
        this.total_tra_mon_round = total_tra_mon_round;
    }

    public Double getRecent_trade_mon() {
        return recent_trade_mon;
    }

    public void setRecent_trade_mon(Double recent_trade_mon) {
        this.recent_trade_mon = recent_trade_mon;
    }

    /**
     * Returns an Integer, not a Long, so code that handles this together with the other mp_num
     * getters must widen it.
     */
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

    public String getCategory_label() {
        return category_label;
    }

    public void setCategory_label(String category_label) {
        this.category_label = category_label;
    }

    /**
     * Returns the stored list by reference, not a copy; it is null until set, since the field has
     * no default.
     */
    public List<Map<String,Object>> getCategory_label_weight() {
        return category_label_weight;
    }

    /**
     * Keeps the given list itself, so a caller who reuses and clears that list after the call also
     * empties this profile's copy.
     */
    public void setCategory_label_weight(List<Map<String,Object>> category_label_weight) {
        this.category_label_weight = category_label_weight;
    }

    public String getBrand_label() {
        return brand_label;
    }

    public void setBrand_label(String brand_label) {
        this.brand_label = brand_label;
    }

    public List<Map<String,Object>> getBrand_label_weight() {
        return brand_label_weight;
    }

    public void setBrand_label_weight(List<Map<String,Object>> brand_label_weight) {
        this.brand_label_weight = brand_label_weight;
    }

    public String getOther_label() {
        return other_label;
    }

    public void setOther_label(String other_label) {
        this.other_label = other_label;
    }

    public List<Map<String,Object>> getOther_label_weight() {
        return other_label_weight;
    }

    public void setOther_label_weight(List<Map<String,Object>> other_label_weight) {
        this.other_label_weight = other_label_weight;
    }

    public Long getGuide_user_id() {
        return guide_user_id;
    }

    public void setGuide_user_id(Long guide_user_id) {
        this.guide_user_id = guide_user_id;
    }

    public String getGuiders_search() {
        return guiders_search;
    }

    public void setGuiders_search(String guiders_search) {
        this.guiders_search = guiders_search;
    }

    public String getGuide_user_name() {
        return guide_user_name;
    }

    public void setGuide_user_name(String guide_user_name) {
        this.guide_user_name = guide_user_name;
    }

    public String getChannelCodes_search() {
        return channelCodes_search;
    }

    public void setChannelCodes_search(String channelCodes_search) {
        this.channelCodes_search = channelCodes_search;
    }

    public String getTag_words() {
        return tag_words;
    }

    public void setTag_words(String tag_words) {
        this.tag_words = tag_words;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns 0 on a new instance because of the field initializer.
     */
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

    public Double getAccess_commission() {
        return access_commission;
    }

    public void setAccess_commission(Double access_commission) {
        this.access_commission = access_commission;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIdentity_card_name() {
        return identity_card_name;
    }

    public void setIdentity_card_name(String identity_card_name) {
        this.identity_card_name = identity_card_name;
    }

    public String getShopping_guider_remark() {
        return shopping_guider_remark;
    }

    public void setShopping_guider_remark(String shopping_guider_remark) {
        this.shopping_guider_remark = shopping_guider_remark;
    }

    public Integer getIs_available() {
        return is_available;
    }

    public void setIs_available(Integer is_available) {
        this.is_available = is_available;
    }

    public Long getBound_store_id() {
        return bound_store_id;
    }

    public void setBound_store_id(Long bound_store_id) {
        this.bound_store_id = bound_store_id;
    }

    public Integer getRefund_order_num() {
        return refund_order_num;
    }

    public void setRefund_order_num(Integer refund_order_num) {
        this.refund_order_num = refund_order_num;
    }

    public Double getRefund_order_amount() {
        return refund_order_amount;
    }

    public void setRefund_order_amount(Double refund_order_amount) {
        this.refund_order_amount = refund_order_amount;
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

    public Integer getIs_new_customer() {
        return is_new_customer;
    }

    public void setIs_new_customer(Integer is_new_customer) {
        this.is_new_customer = is_new_customer;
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

    public String getRecent_create_order_time() {
        return recent_create_order_time;
    }

    public void setRecent_create_order_time(String recent_create_order_time) {
        this.recent_create_order_time = recent_create_order_time;
    }

    /**
     * Returns only what was set, with no division of total_tra_mon by total_tra_cou, so it can be
     * null even when both of those are filled.
     */
    public Double getTotal_unit_price() {
        return total_unit_price;
    }

    public void setTotal_unit_price(Double total_unit_price) {
        this.total_unit_price = total_unit_price;
    }

    public String getRating_level() {
        return rating_level;
    }

    public void setRating_level(String rating_level) {
        this.rating_level = rating_level;
    }

    public Integer getIs_content_add() {
        return is_content_add;
    }

    public void setIs_content_add(Integer is_content_add) {
        this.is_content_add = is_content_add;
    }

    public String getPromotion_id_search() {
        return promotion_id_search;
    }

    public void setPromotion_id_search(String promotion_id_search) {
        this.promotion_id_search = promotion_id_search;
    }

    public String getGroup_id_search() {
        return group_id_search;
    }

    public void setGroup_id_search(String group_id_search) {
        this.group_id_search = group_id_search;
    }

    public String getAdd_cart_mp_search() {
        return add_cart_mp_search;
    }

    public void setAdd_cart_mp_search(String add_cart_mp_search) {
        this.add_cart_mp_search = add_cart_mp_search;
    }

    public String getAdd_favorite_mp_search() {
        return add_favorite_mp_search;
    }

    public void setAdd_favorite_mp_search(String add_favorite_mp_search) {
        this.add_favorite_mp_search = add_favorite_mp_search;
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

    public String getDown_price_status() {
        return down_price_status;
    }

    public void setDown_price_status(String down_price_status) {
        this.down_price_status = down_price_status;
    }

    public String getBalance_price_status() {
        return balance_price_status;
    }

    public void setBalance_price_status(String balance_price_status) {
        this.balance_price_status = balance_price_status;
    }

    public String getUser_level_id() {
        return user_level_id;
    }

    public void setUser_level_id(String user_level_id) {
        this.user_level_id = user_level_id;
    }

    public String getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(String user_type_id) {
        this.user_type_id = user_type_id;
    }

    /**
     * Returns the raw stored string; any splitting into separate ids is left to the caller.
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

    public String getSocial_account_search() {
        return social_account_search;
    }

    public void setSocial_account_search(String social_account_search) {
        this.social_account_search = social_account_search;
    }

    public String getCombine_label_id_search() {
        return combine_label_id_search;
    }

    public void setCombine_label_id_search(String combine_label_id_search) {
        this.combine_label_id_search = combine_label_id_search;
    }

    public String getManual_label_id_search() {
        return manual_label_id_search;
    }

    public void setManual_label_id_search(String manual_label_id_search) {
        this.manual_label_id_search = manual_label_id_search;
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

    public String getPromotion_type_search() {
        return promotion_type_search;
    }

    public void setPromotion_type_search(String promotion_type_search) {
        this.promotion_type_search = promotion_type_search;
    }

    public String getManual_combine_label_id_merge_search() {
        return manual_combine_label_id_merge_search;
    }

    public void setManual_combine_label_id_merge_search(String manual_combine_label_id_merge_search) {
        this.manual_combine_label_id_merge_search = manual_combine_label_id_merge_search;
    }

    /**
     * Returns null on a new instance. It is not derived from rec_one_week_tra_mon or
     * rec_one_week_tra_cou.
     */
    public Double getRec_one_week_unit_price() {
        return rec_one_week_unit_price;
    }

    public void setRec_one_week_unit_price(Double rec_one_week_unit_price) {
        this.rec_one_week_unit_price = rec_one_week_unit_price;
    }

    public Double getRec_one_mon_unit_price() {
        return rec_one_mon_unit_price;
    }

    public void setRec_one_mon_unit_price(Double rec_one_mon_unit_price) {
        this.rec_one_mon_unit_price = rec_one_mon_unit_price;
    }

    public Double getRec_thr_mon_unit_price() {
        return rec_thr_mon_unit_price;
    }

    public void setRec_thr_mon_unit_price(Double rec_thr_mon_unit_price) {
        this.rec_thr_mon_unit_price = rec_thr_mon_unit_price;
    }

    public Double getRec_six_mon_unit_price() {
        return rec_six_mon_unit_price;
    }

    public void setRec_six_mon_unit_price(Double rec_six_mon_unit_price) {
        this.rec_six_mon_unit_price = rec_six_mon_unit_price;
    }

    public Double getRec_one_year_unit_price() {
        return rec_one_year_unit_price;
    }

    public void setRec_one_year_unit_price(Double rec_one_year_unit_price) {
        this.rec_one_year_unit_price = rec_one_year_unit_price;
    }

    public String getBackPromotionType_search() {
        return backPromotionType_search;
    }

    public void setBackPromotionType_search(String backPromotionType_search) {
        this.backPromotionType_search = backPromotionType_search;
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

    /**
     * Returns the raw string. Under JavaBeans naming the property is factLabelCodes_search, the
     * same as the field, because only the first character is lowercased.
     */
    public String getFactLabelCodes_search() {
        return factLabelCodes_search;
    }

    public void setFactLabelCodes_search(String factLabelCodes_search) {
        this.factLabelCodes_search = factLabelCodes_search;
    }

    public String getModelLabelCodes_search() {
        return modelLabelCodes_search;
    }

    public void setModelLabelCodes_search(String modelLabelCodes_search) {
        this.modelLabelCodes_search = modelLabelCodes_search;
    }

    public String getPredictLabelCodes_search() {
        return predictLabelCodes_search;
    }

    public void setPredictLabelCodes_search(String predictLabelCodes_search) {
        this.predictLabelCodes_search = predictLabelCodes_search;
    }

    public String getManualLabelCodes_search() {
        return manualLabelCodes_search;
    }

    public void setManualLabelCodes_search(String manualLabelCodes_search) {
        this.manualLabelCodes_search = manualLabelCodes_search;
    }

    /**
     * Hands back the field's own list, so edits through the result change this profile.
     */
    public List<Map<String,Object>> getSys_code_user_list() {
        return sys_code_user_list;
    }

    /**
     * Stores the argument without copying it, so the caller and this profile share one list from
     * then on.
     */
    public void setSys_code_user_list(List<Map<String,Object>> sys_code_user_list) {
        this.sys_code_user_list = sys_code_user_list;
    }

    public List<Map<String,Object>> getChannel_user_list() {
        return channel_user_list;
    }

    public void setChannel_user_list(List<Map<String,Object>> channel_user_list) {
        this.channel_user_list = channel_user_list;
    }

    /**
     * Returns the stored list itself, or null if setSysCodes was never called.
     */
    public List<String> getSysCodes() {
        return sysCodes;
    }

    /**
     * Keeps the caller's list reference. Duplicates and null entries pass through unchanged,
     * because nothing here filters them.
     */
    public void setSysCodes(List<String> sysCodes) {
        this.sysCodes = sysCodes;
    }

    /**
     * Returns the shared map rather than a copy, so a put or remove on the result changes this
     * profile's customFields.
     */
    public Map<String, String> getCustomFields() {
        return customFields;
    }

    /**
     * Stores the given map reference unchanged. Passing null leaves the profile with no custom
     * fields, and later changes to a non-null map made through the caller's reference show up
     * here.
     */
    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }
}
