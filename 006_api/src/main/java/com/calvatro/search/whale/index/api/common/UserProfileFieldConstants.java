/*
 * Collects profile constants: two Integer codes, field keys shared with UserIndexFieldConstants,
 * and HH:mm time flags.
 */
package com.calvatro.search.whale.index.api.common;

/**
 * @Description: 索引字段
 */
public class UserProfileFieldConstants {

    /**
     * These are boxed Integer values, so compare them with equals rather than ==.
     */
    public static final Integer USER_LIFE_CYCLE_OTHER = 4;
    public static final Integer USER_TERMINAL_SOURCE_OTHER = 99;

    public static final String TOTAL_TRA_MON = "total_tra_mon";
    public static final String ACCESS_POINTS = "access_points";
    public static final String TOTAL_TRA_COU = "total_tra_cou";
    public static final String CREATE_TIME = "create_time";
    public static final String RECENT_TRADE_TIME = "recent_trade_time";

    /**
     * The flags rise from 00:00 to 24:00 and, being zero-padded, sort as text in time order.
     * LocalTime.parse rejects 24:00.
     */
    public static final String EARLY_MORNING_TIME_FLAG = "00:00";
    public static final String MORNING_TIME_FLAG = "06:00";
    public static final String NOON_TIME_FLAG = "11:00";
    public static final String AFTERNOON_TIME_FLAG = "14:00";
    public static final String EVENING_TIME_FLAG = "18:00";
    public static final String LATE_NIGHT_TIME_FLAG = "24:00";



}
