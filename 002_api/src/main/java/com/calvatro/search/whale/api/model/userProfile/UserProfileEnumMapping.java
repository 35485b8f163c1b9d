/*
 * Defines the coded choices for user-profile attributes as enum constants; each pairs an Integer
 * code with its display text, and the name prefix groups constants by attribute. Codes restart per
 * group, so key() alone does not identify a constant: eleven constants share key 0.
 * UserProfileCondition copies groups of these pairs into per-attribute maps, where the codes are
 * unique again.
 */
package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

public enum  UserProfileEnumMapping implements Serializable {

    //userGender 用户性别
    USER_GENDER_MALE(0,"男"),
    USER_GENDER_FEMALE(1,"女"),
    USER_GENDER_NULL(2,"未填写"),
    //userType 用户类型
    USER_TYPE_COMMON_MEMBER(0,"普通会员"),
    USER_TYPE_INNER_MEMBER(1,"内购会员"),
    USER_TYPE_ENTERPRISE_MEMBER(2,"企业会员"),
    USER_TYPE_CHANNEL_MEMBER(3,"渠道会员"),
    //userLevel 用户等级
    USER_LEVEL_REGISTER(0,"注册会员"),
    USER_LEVEL_COPPER(1,"铜牌会员"),
    USER_LEVEL_SLIVER(2,"银牌会员"),
    USER_LEVEL_GOLD(3,"金牌会员"),
    USER_LEVEL_DIAMOND(4,"钻石会员"),
    USER_LEVEL_CROWN(5,"皇冠会员"),
    USER_LEVEL_EXTREME(6,"至尊会员"),
    //userLifeCycle 用户生命周期
    USER_LIFE_CYCLE_NEW(0,"新客期"),
    USER_LIFE_CYCLE_RIPE(1,"成熟期"),
    USER_LIFE_CYCLE_RECESSION(2,"衰退期"),
    USER_LIFE_CYCLE_LOSE(3,"流失期"),
    USER_LIFE_CYCLE_OTHER(4,"其他"),
    //userTerminalSource 用户终端来源
    USER_TERMINAL_SOURCE_PC(1,"pc"),
    USER_TERMINAL_SOURCE_H5(2,"h5"),
    USER_TERMINAL_SOURCE_ANDROID(3,"android"),
    USER_TERMINAL_SOURCE_IOS(4,"ios"),
    USER_TERMINAL_SOURCE_TV(5,"tv"),
    USER_TERMINAL_SOURCE_APPLET(6,"applet"),
    /**
     * Code 99 is the catch-all both here and in USER_PAY_OTHER, which leaves a gap after 6. Any
     * range check over this group's codes must allow for that gap.
     */
    USER_TERMINAL_SOURCE_OTHER(99,"其他来源"),
    //userPurchaseLevel用户购买力
    USER_PURCHASE_LEVEL_LOW(0,"低"),
    USER_PURCHASE_LEVEL_MEDIUM(1,"中"),
    USER_PURCHASE_LEVEL_HIGH(2,"高"),
    //userOrderScope用户订单范围
    USER_ORDER_SCOPE_ONE_MONTH(0,"最近一个月"),
    USER_ORDER_SCOPE_THREE_MONTH(1,"最近三个月"),
    USER_ORDER_SCOPE_SIX_MONTH(2,"最近六个月"),
    USER_ORDER_SCOPE_ONE_YEAR(3,"最近一年"),
    USER_ORDER_SCOPE_TOTAL(4,"全部"),
    //userBody用户体型
    USER_BODY_THIN(0,"偏瘦"),
    USER_BODY_NORMAL(1,"正常"),
    USER_BODY_FAT(2,"偏胖"),
    USER_BODY_OBESITY(3,"肥胖"),
    //userAgeLevel用户年龄层
    USER_AGE_LEVEL_BADY(0,"婴儿期"),
    USER_AGE_LEVEL_JUVENILE(1,"少年期"),
    USER_AGE_LEVEL_YOUTH(2,"青年期"),
    USER_AGE_LEVEL_MIDDLE(3,"中年期"),
    USER_AGE_LEVEL_AGEDNESS(4,"老年期"),
    //userPay用户支付方式
    USER_PAY_ALIPAY(0,"支付宝"),
    USER_PAY_WECHAT(1,"微信支付"),
    USER_PAY_UNIONPAY(2,"银联支付"),
    USER_PAY_WFT(3,"微付通"),
    USER_PAY_YIJI(4,"易极付"),
    USER_PAY_OTHER(99,"其他支付方式"),
    //userPrefer用户偏好的下单日
    USER_PREFER_SUN(0,"星期日"),
    USER_PREFER_MON(1,"星期一"),
    USER_PREFER_TUE(2,"星期二"),
    USER_PREFER_WED(3,"星期三"),
    USER_PREFER_TUR(4,"星期四"),
    USER_PREFER_FRI(5,"星期五"),
    USER_PREFER_SAT(6,"星期六"),
    //userTime用户偏好的下单时点
    USER_PREFER_EARLY(0,"凌晨"),
    /**
     * The time-of-day group shares the USER_PREFER_ prefix with the weekday group above and also
     * restarts at 0, so the prefix alone does not tell the two groups apart.
     */
    USER_PREFER_AM(1,"上午"),
    USER_PREFER_NOON(2,"中午"),
    USER_PREFER_PM(3,"下午"),
    USER_PREFER_NIGHT(4,"晚上");

    /**
     * Set only by the constructor; the fields are not final, but nothing here reassigns them. Enum
     * serialization writes only the constant's name, so these values are not sent, and a
     * deserialized constant carries whatever this enum defines.
     */
    private Integer key;
    private String value;

    UserProfileEnumMapping(Integer key,String value){
        this.key = key;
        this.value = value;
    }
    /**
     * Every constant passes an int literal that autoboxes, so key() is never null for the
     * constants defined here.
     */
    public Integer key() {
        return key;
    }
    public String value(){
        return value;
    }
}
